/*
 * Rebuilds a CertificateInfoCallback from a SafeParcelable-format Parcel. The object header gives
 * the end offset, and each field header gives an id and a size; the loop reads fields in whatever
 * order they arrive until it reaches that end. Fields that were never sent keep their defaults,
 * null or false. For example, a parcel carrying only ids 1 and 4 yields a device id and a binder,
 * with all four flags false.
 */
package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past this object's data, and the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String deviceId = null;
        IBinder binder = null;
        boolean begunActivating = false, option = false, cardboard = false, daydream = false;

        // Each field is read by its id; unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            int param = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(param)) {
                case 1:
                    deviceId = SafeParcelReader.createString(parcel, param);
                    break;
                case 2:
                    cardboard = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 3:
                    daydream = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, param);
                    break;
                case 5:
                    begunActivating = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 6:
                    option = SafeParcelReader.readBoolean(parcel, param);
                    break;
                default:
                    // The size in the field header lets the reader jump past the field and land on
                    // the next header.
                    SafeParcelReader.skipUnknownField(parcel, param);
            }
        }

        // Throws if the read position does not match the declared end, so a bad field size is
        // reported instead of producing an object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not the id order: ids 2 and 3 go second and third, id 4 fourth,
        // and ids 5 and 6 last.
        return new CertificateInfoCallback(deviceId, cardboard, daydream, binder, begunActivating, option);
    }

    /**
     * Parcel uses this when reading arrays of these objects; the slots start as null.
     */
    @Override
    public final Object[] newArray(int size) { return new CertificateInfoCallback[size]; }
}
