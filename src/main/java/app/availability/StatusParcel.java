package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A result flag, a text and two values, in fields 1 to 4 as StatusParcelCreator reads them back.
 */
public final class StatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();

    private final boolean result;
    private final String text;
    private final int firstValue;
    private final int secondValue;

    public StatusParcel(boolean result, String text, int firstValue, int secondValue) {
        this.result = result;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The length written around the fields lets a reader skip unknown fields and the whole
        // object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, result);
        // A null text is left out and the reader keeps its default. Ids 1 to 4 must match what the
        // creator reads.
        SafeParcelWriter.writeString(parcel, 2, text, false);
        SafeParcelWriter.writeInt(parcel, 3, firstValue);
        SafeParcelWriter.writeInt(parcel, 4, secondValue);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
