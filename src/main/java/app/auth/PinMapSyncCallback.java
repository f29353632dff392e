package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Token data with string fields 1, 2 and 4 and long field 3, as TokenCredentialCreator reads
 * them back.
 */
public final class PinMapSyncCallback extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PinMapSyncCallback> CREATOR = new TokenCredentialCreator();

    private final String first;
    private final String second;
    private final long number;
    private final String third;

    public PinMapSyncCallback(String first, String second, long number, String third) {
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids must match TokenCredentialCreator: 1, 2 and 4 are strings, 3 is a long. A null
        // string is not written.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        // The long is always written, 0 included.
        SafeParcelWriter.writeLong(parcel, 3, number);
        SafeParcelWriter.writeString(parcel, 4, third, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
