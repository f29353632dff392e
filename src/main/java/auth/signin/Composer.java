package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the layout written by GetPhoneNumberHintIntentRequest.writeToParcel: the theme in id 1.
 */
public final class Composer implements Parcelable.Creator<GetPhoneNumberHintIntentRequest> {
    @Override
    public final GetPhoneNumberHintIntentRequest createFromParcel(final Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int theme = 0;
        // Only id 1 is read, and any other id is skipped. The theme stays 0 when id 1 is absent.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                theme = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetPhoneNumberHintIntentRequest(theme);
    }

    @Override
    public final GetPhoneNumberHintIntentRequest[] newArray(final int size) {
        return new GetPhoneNumberHintIntentRequest[size];
    }
}
