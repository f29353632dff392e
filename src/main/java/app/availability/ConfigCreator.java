package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

/**
 * Reads a parcel of id-tagged fields into a CertificateInfoCallback. Fields may arrive in any
 * order, and an absent field keeps its default of null or false.
 */
public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's fields stop, and the loop must not read past it.
        int end = ParcelReader.validateHeader(parcel);
        String deviceId = null;
        IBinder binder = null;
        boolean begunActivating = false, option = false, cardboard = false, daydream = false;

        // Each field is read by its id; unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            int param = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(param)) {
                case 1:
                    deviceId = ParcelReader.readString(parcel, param);
                    break;
                case 2:
                    cardboard = ParcelReader.readBoolean(parcel, param);
                    break;
                case 3:
                    daydream = ParcelReader.readBoolean(parcel, param);
                    break;
                case 4:
                    binder = ParcelReader.readBinder(parcel, param);
                    break;
                case 5:
                    begunActivating = ParcelReader.readBoolean(parcel, param);
                    break;
                case 6:
                    option = ParcelReader.readBoolean(parcel, param);
                    break;
                default:
                    ParcelReader.skipField(parcel, param);
            }
        }

        // Fails unless reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments are passed in field-id order, 1 through 6.
        return new CertificateInfoCallback(deviceId, cardboard, daydream, binder, begunActivating, option);
    }

    @Override
    public final Object[] newArray(int size) { return new CertificateInfoCallback[size]; }
}
