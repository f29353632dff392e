package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads the layout written by AuthorizationResult.writeToParcel: three tokens in ids 1 to 3, the
 * granted scopes in id 4, the account in id 5 and the pending intent in id 6.
 */
public final class AuthorizationResultCreator implements Parcelable.Creator<AuthorizationResult> {
    @Override
    public final AuthorizationResult createFromParcel(final Parcel parcel) {
        // Returns the offset where this object's payload ends. The loop reads fields only up to
        // that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String serverAuthCode = null;
        String accessToken = null;
        String idToken = null;
        List<String> grantedScopes = null;
        GoogleSignInAccount account = null;
        PendingIntent pendingIntent = null;
        // Fields are matched by id, so their order in the parcel does not matter. A field missing
        // from the parcel keeps its null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serverAuthCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    grantedScopes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 6:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by its own size. A writer that adds fields
                    // therefore still parses here, and the extra fields are dropped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the end offset, so the parcel cannot be left
        // misaligned for whatever is read next.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthorizationResult(serverAuthCode, accessToken, idToken, grantedScopes, account, pendingIntent);
    }

    @Override
    public final AuthorizationResult[] newArray(final int size) {
        return new AuthorizationResult[size];
    }
}
