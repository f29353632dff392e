package barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads fields 2 to 3 into the UrlBookmark constructor; other ids are skipped.
 */
public final class UrlBookmarkCreator implements Parcelable.Creator<Barcode.UrlBookmark> {
    @Override
    public final Barcode.UrlBookmark createFromParcel(Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String title = null;
        String url = null;
        // Id 1 is skipped like any unknown id. An absent title or url stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: title = SafeParcelReader.createString(parcel, header); break;
                case 3: url = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Both values are Strings, so swapping them in this call would still compile.
        return new Barcode.UrlBookmark(title, url);
    }

    @Override
    public final Barcode.UrlBookmark[] newArray(int size) {
        return new Barcode.UrlBookmark[size];
    }
}
