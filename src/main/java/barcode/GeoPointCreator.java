package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 3 into the GeoPoint constructor; other ids are skipped.
 */
public final class GeoPointCreator implements Parcelable.Creator<Barcode.GeoPoint> {
    @Override
    public final Barcode.GeoPoint createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double latitude = 0;
        double longitude = 0;
        // Id 1 is skipped like any unknown id. A missing coordinate reads as 0, so a point with
        // both absent comes out as 0, 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: latitude = SafeParcelReader.readDouble(parcel, header); break;
                case 3: longitude = SafeParcelReader.readDouble(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.GeoPoint(latitude, longitude);
    }

    @Override
    public final Barcode.GeoPoint[] newArray(int size) {
        return new Barcode.GeoPoint[size];
    }
}
