/*
 * Reads a SignInCredential back from a SafeParcel. It takes the end offset from the object header,
 * then reads field headers in a loop, routing each id from 1 to 9 to its variable and skipping any
 * other id. Values for absent fields stay null, and the constructor then throws if the id field
 * was missing.
 */
package auth.signin;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator<SignInCredential> {
    @Override // android.os.Parcelable.Creator
    public final SignInCredential createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // All of these start as null, so omitted optional fields come through as null, matching
        // how writeToParcel leaves nulls out.
        String id = null, displayName = null, givenName = null, familyName = null, password = null, googleIdToken = null, phoneNumber = null;
        Uri uri = null;
        PublicKeyCredential publicKeyCredential = null;
        // Field order in the parcel does not matter because each header carries its own id, and a
        // repeated id keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Nested parcelables are rebuilt with their own CREATOR objects.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    googleIdToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when the cursor is not exactly at end, rejecting a parcel whose fields overran
        // the declared size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredential(id, displayName, givenName, familyName, uri, password, googleIdToken, phoneNumber, publicKeyCredential);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInCredential[] newArray(final int size) {
        return new SignInCredential[size];
    }
}
