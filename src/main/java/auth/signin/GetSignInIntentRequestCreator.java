package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the layout written by GetSignInIntentRequest.writeToParcel: four strings in ids 1 to 4, the
 * phone-number flag in id 5 and the theme in id 6.
 */
public final class GetSignInIntentRequestCreator implements Parcelable.Creator<GetSignInIntentRequest> {
    @Override
    public final GetSignInIntentRequest createFromParcel(final Parcel parcel) {
        // Returns the offset where this object's payload ends. The loop reads fields only up to
        // that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String serverClientId = null;
        String hostedDomainFilter = null;
        String sessionId = null;
        String nonce = null;
        boolean requestVerifiedPhoneNumber = false;
        int theme = 0;
        // Ids may come in any order. An absent id leaves its default: null for the four strings,
        // false for the flag and 0 for the theme.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    hostedDomainFilter = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    nonce = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // The writer must put id 5 as a boolean and id 6 as an int, since each is read
                    // only as that type.
                    requestVerifiedPhoneNumber = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    theme = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by its size, so fields added by a writer do not
                    // break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetSignInIntentRequest(serverClientId, hostedDomainFilter, sessionId, nonce, requestVerifiedPhoneNumber, theme);
    }

    @Override
    public final GetSignInIntentRequest[] newArray(final int size) {
        return new GetSignInIntentRequest[size];
    }
}
