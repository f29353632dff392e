package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the layout written by BeginSignInResult.writeToParcel: the pending intent in id 1.
 */
public final class ConnectedCallback implements Parcelable.Creator<BeginSignInResult> {
    @Override
    public final BeginSignInResult createFromParcel(final Parcel parcel) {
        // Returns the offset where this object's payload ends. Every read below stays within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Only id 1 is read, and any other id is skipped. The pending intent stays null when id 1
        // is absent, and the result is still built.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BeginSignInResult(pendingIntent);
    }

    @Override
    public final BeginSignInResult[] newArray(final int size) {
        return new BeginSignInResult[size];
    }
}
