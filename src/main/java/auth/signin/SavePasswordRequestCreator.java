/*
 * Rebuilds a SavePasswordRequest from a SafeParcel. It reads the object header, then loops over
 * fields by id until the recorded end, skipping ids it does not know. The collected values go to
 * the constructor, which rejects a missing password.
 */
package auth.signin;

import com.google.android.gms.auth.api.identity.SignInPassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator<SavePasswordRequest> {
    @Override // android.os.Parcelable.Creator
    public final SavePasswordRequest createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: theme 0 and null references.
        int theme = 0;
        String sessionId;
        SignInPassword signInPassword = null;
        sessionId = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    signInPassword = SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    break;
                case 2:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    theme = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their declared length, so extra fields do not
                    // break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, which catches a field length
        // that overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SavePasswordRequest(signInPassword, sessionId, theme);
    }

    @Override // android.os.Parcelable.Creator
    public final SavePasswordRequest[] newArray(final int size) {
        return new SavePasswordRequest[size];
    }
}
