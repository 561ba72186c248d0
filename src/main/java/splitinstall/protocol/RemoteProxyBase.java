package splitinstall.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import auth.credentials.RemoteProxy;

/**
 * Client side of a one-way binder interface: the same request parcel as RemoteProxy, sent without
 * waiting for a reply.
 */
public class RemoteProxyBase extends RemoteProxy {

    protected RemoteProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel obtainData() {
        return obtainRequestParcel();
    }

    /**
     * Sends the parcel one way and recycles it; a failed call surfaces as an unchecked exception.
     */
    protected final void transact(int code, Parcel data) {
        try {
            asBinder().transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
