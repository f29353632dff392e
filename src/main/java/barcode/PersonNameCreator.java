package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 8 into the PersonName constructor; other ids are skipped.
 */
public final class PersonNameCreator implements Parcelable.Creator<Barcode.PersonName> {
    @Override
    public final Barcode.PersonName createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String formattedName = null;
        String pronunciation = null;
        String prefix = null;
        String first = null;
        String middle = null;
        String last = null;
        String suffix = null;
        // Id 1 is skipped like any unknown id. Any name part absent from the parcel stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: formattedName = SafeParcelReader.createString(parcel, header); break;
                case 3: pronunciation = SafeParcelReader.createString(parcel, header); break;
                case 4: prefix = SafeParcelReader.createString(parcel, header); break;
                case 5: first = SafeParcelReader.createString(parcel, header); break;
                case 6: middle = SafeParcelReader.createString(parcel, header); break;
                case 7: last = SafeParcelReader.createString(parcel, header); break;
                case 8: suffix = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // All seven values are Strings, so a swapped argument would still compile. Keep the order
        // matching ids 2 to 8.
        return new Barcode.PersonName(formattedName, pronunciation, prefix, first, middle, last, suffix);
    }

    @Override
    public final Barcode.PersonName[] newArray(int size) {
        return new Barcode.PersonName[size];
    }
}
