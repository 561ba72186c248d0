package splitinstall.protocol;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes nullable values the way the binder's reading side expects them.
 */
final class ParcelUtils {

    private ParcelUtils() {
    }

    /** A 0 marks null; otherwise a 1 and then the object. */
    static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
