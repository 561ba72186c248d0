/*
 * Client-side proxy for the split-install interface: startInstall packs its arguments into a
 * parcel and passes it to transact under code 2.
 */
package splitinstall.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class SplitInstallServiceProxy extends RemoteProxyBase implements SplitInstallService {
    /**
     * Package-private; callers obtain instances through SplitInstallServiceStub.asInterface.
     */
    SplitInstallServiceProxy(IBinder remoteBinder) {
        super(remoteBinder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    @Override
    public final void startInstall(String packageName, List moduleSpecs, Bundle callingExtras, SplitInstallCallback callback) {
        Parcel data = obtainData();
        // The write order (package, specs, extras, callback) is the wire format; the receiving
        // side must read fields back in exactly this order.
        data.writeString(packageName);
        data.writeTypedList(moduleSpecs);
        ParcelUtils.writeTypedObject(data, callingExtras);
        ParcelUtils.writeStrongInterface(data, callback);
        transact(2, data);
    }
}
