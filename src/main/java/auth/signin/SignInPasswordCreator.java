/*
 * Reads a SignInPassword from a SafeParcel. It maps field id 1 to the id and id 2 to the password,
 * and skips every other field up to the end offset from the header.
 */
package auth.signin;

import com.google.android.gms.auth.api.identity.SignInPassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator<SignInPassword> {
    @Override // android.os.Parcelable.Creator
    public final SignInPassword createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String password;
        password = null;
        String id = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs work as a switch on the id: 1 goes to id, 2 goes to password, and
            // anything else is skipped.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    password = SafeParcelReader.createString(parcel, header);
                }
            } else {
                id = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel are passed on as null.
        return new SignInPassword(id, password);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInPassword[] newArray(final int size) {
        return new SignInPassword[size];
    }
}
