/*
 * Rebuilds a ResolveAccountRequest from a SafeParcel. It reads the object header to find where the
 * object ends, then reads one field header at a time and dispatches on the field id until that
 * end. Fields that are absent keep the defaults set below, 0 for version and session id and null
 * for the account and hint. Unknown ids are skipped, so a parcel with extra fields still reads.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount parsedData = null;
        Account account = null;
        int version = 0;
        int sessionId = 0;
        // Reading is bounded by the end position from validateObjectHeader, so it stops at this
        // object's boundary.
        while (parcel.dataPosition() < validate) {
            int partialHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(partialHeader)) {
                case 1:
                    version = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, partialHeader);
                    break;
                case 2:
                    // Account.CREATOR and GoogleSignInAccount.CREATOR decode the nested objects
                    // inside the sizes their field headers give.
                    account = (Account) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, partialHeader, Account.CREATOR);
                    break;
                case 3:
                    sessionId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, partialHeader);
                    break;
                case 4:
                    parsedData = (GoogleSignInAccount) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, partialHeader, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Uses the size stored in the field header to jump over the unknown field's
                    // data.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, partialHeader);
                    break;
            }
        }
        // Throws if reading did not end exactly at the object's boundary.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ResolveAccountRequest(version, account, sessionId, parsedData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Makes an empty array of the given size, as Parcelable.Creator requires.
        return new ResolveAccountRequest[size];
    }
}
