package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The phone credential data that PhoneAuthCredential carries: string fields 1, 2, 4 and 6 and
 * boolean field 5, as PhoneCredentialCreator reads them back.
 */
public final class MeasurePolicy extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MeasurePolicy> CREATOR = new PhoneCredentialCreator();

    private final String first;
    private final String second;
    private final String third;
    private final boolean flag;
    private final String fourth;

    public MeasurePolicy(String first, String second, String third, boolean flag, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Null strings are not written and read back as null.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        // Id 3 is never written. Ids 4 to 6 must stay as PhoneCredentialCreator reads them.
        SafeParcelWriter.writeString(parcel, 4, third, false);
        // Unlike the strings, the boolean is always written, false included.
        SafeParcelWriter.writeBoolean(parcel, 5, flag);
        SafeParcelWriter.writeString(parcel, 6, fourth, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
