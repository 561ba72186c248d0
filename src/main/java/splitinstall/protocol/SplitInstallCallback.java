package splitinstall.protocol;

import android.os.IInterface;

/**
 * The binder interface through which the split install service answers.
 */
public interface SplitInstallCallback extends IInterface {
}
