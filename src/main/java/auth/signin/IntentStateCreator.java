/*
 * Rebuilds a SaveAccountLinkingTokenResult from a SafeParcelable parcel. It reads a PendingIntent
 * stored under field id 1 and skips every other field until it reaches the end position given by
 * the header.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The intent is rebuilt with PendingIntent.CREATOR. When id 1 is absent, the
                // result is built with a null pending intent.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Fails if the read position does not land exactly on the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new SaveAccountLinkingTokenResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenResult[i];
    }


}
