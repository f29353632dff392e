package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Email data with string fields 1 and 2, as EmailCredentialCreator reads them back.
 */
public final class EmailCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailCredential> CREATOR = new EmailCredentialCreator();

    private final String first;
    private final String second;

    public EmailCredential(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 2 must match what EmailCredentialCreator reads. With false, a null string is
        // not written at all, so it reads back as null.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
