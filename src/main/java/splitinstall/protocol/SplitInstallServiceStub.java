package splitinstall.protocol;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Service-side base for the split-install interface, plus the static conversion from a raw IBinder
 * to a SplitInstallService.
 */
public abstract class SplitInstallServiceStub extends BinderStubBase implements SplitInstallService {
    public static SplitInstallService asInterface(IBinder binder) {
        if(binder == null) {
            // A null binder yields null rather than a proxy.
            return null;
        }

        // A binder in this process returns its local object, so calls skip parceling; otherwise a
        // proxy wraps the binder.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        if(iInterface instanceof SplitInstallService) {
            return (SplitInstallService)iInterface;
        }

        return new SplitInstallServiceProxy(binder);
    }

    protected SplitInstallServiceStub() {
        // Uses the same descriptor the proxy sends, which lets queryLocalInterface match local
        // instances.
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }
}
