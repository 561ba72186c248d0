package splitinstall.protocol;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * The split install service: installs the given modules and reports through the callback.
 */
public interface SplitInstallService extends IInterface {
    void startInstall(String packageName, List moduleSpecs, Bundle callingExtras, SplitInstallCallback callback);
}
