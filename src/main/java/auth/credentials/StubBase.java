/*
 * Service side of a Binder interface: the constructor attaches the object under its descriptor.
 * onTransact lets Binder handle system codes first, checks the interface token of each other call,
 * and routes it to onTransactInternal.
 */
package auth.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBase extends Binder implements IInterface {
    protected StubBase(final String descriptor) {
        this.attachInterface(this, descriptor);
    }

    protected boolean onTransactInternal(final int code, final Parcel data, final Parcel reply, final int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // enforceInterface throws SecurityException when the token written by the caller, as
            // in RemoteProxy.obtainRequestParcel, differs from this descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.onTransactInternal(code, data, reply, flags);
    }
}
