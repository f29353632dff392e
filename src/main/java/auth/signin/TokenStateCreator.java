/*
 * Rebuilds passkeys request options from a SafeParcelable parcel. It scans fields up to the end
 * set by the header, taking id 1 as the boolean for setSupported, id 2 as the bytes for
 * setChallenge and id 3 as the string for setRpId, and skips all other ids. The builder runs only
 * after the loop, so the fields may arrive in any order.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        byte[] bytes = null;
        // Defaults for any absent field: false for the flag, null for the bytes and the string.
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new com.google.android.gms.auth.api.identity.BeginSignInRequest.PasskeysRequestOptions.Builder().setSupported(z).setChallenge(bytes).setRpId(string).build();
    }


    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.auth.api.identity.BeginSignInRequest.PasskeysRequestOptions[i];
    }
}
