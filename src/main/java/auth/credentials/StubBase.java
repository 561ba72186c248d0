package auth.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side base that registers itself as the local interface for the given descriptor.
 */
public class StubBase extends Binder implements IInterface {
    protected StubBase(final String s) {
        this.attachInterface((IInterface)(Object)this, s);
    }

    /**
     * Subclasses override this to handle their own transaction codes.
     */
    protected boolean onTransactInternal(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return (IBinder)this;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (n > 16777215) {
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            // Interface codes must carry a matching interface token; a mismatched token throws
            // before any argument is read.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.onTransactInternal(n, parcel, parcel2, n2);
    }
}
