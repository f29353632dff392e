package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 4 into the WiFi constructor; other ids are skipped.
 */
public final class WiFiCreator implements Parcelable.Creator<Barcode.WiFi> {
    @Override
    public final Barcode.WiFi createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object; fields are read until the
        // parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps its default here: null for both strings, 0 for the
        // type.
        String ssid = null;
        String password = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: ssid = SafeParcelReader.createString(parcel, header); break;
                case 3: password = SafeParcelReader.createString(parcel, header); break;
                case 4: type = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails the read when the fields did not end exactly at the offset given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.WiFi(ssid, password, type);
    }

    @Override
    public final Barcode.WiFi[] newArray(int size) {
        return new Barcode.WiFi[size];
    }
}
