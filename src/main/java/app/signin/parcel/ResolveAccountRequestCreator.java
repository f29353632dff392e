package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value serves as the end position that bounds the read loop.
        int validate = x50.b_2.i0(parcel);
        GoogleSignInAccount parsedData = null;
        Account account = null;
        // Absent fields keep these defaults: version and sessionId 0, account and hint null.
        int version = 0;
        int sessionId = 0;
        while (parcel.dataPosition() < validate) {
            int partialHeader = x50.b_2.X(parcel);
            switch (x50.b_2.O(partialHeader)) {
                case 1:
                    version = x50.b_2.Z(parcel, partialHeader);
                    break;
                case 2:
                    account = (Account) x50.b_2.C(parcel, partialHeader, Account.CREATOR);
                    break;
                case 3:
                    sessionId = x50.b_2.Z(parcel, partialHeader);
                    break;
                case 4:
                    parsedData = (GoogleSignInAccount) x50.b_2.C(parcel, partialHeader, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Unknown ids go to x50.b_2.h0 rather than being read as any known field.
                    x50.b_2.h0(parcel, partialHeader);
                    break;
            }
        }
        x50.b_2.N(parcel, validate);
        return new ResolveAccountRequest(version, account, sessionId, parsedData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
