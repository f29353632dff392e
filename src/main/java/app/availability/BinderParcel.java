package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A text, a binder and two flags, in fields 1 to 4 as BinderParcelCreator reads them back.
 */
public final class BinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new BinderParcelCreator();

    private final String text;
    private final IBinder binder;
    private final boolean result;
    private final boolean secondFlag;

    public BinderParcel(String text, IBinder binder, boolean result, boolean secondFlag) {
        this.text = text;
        this.binder = binder;
        this.result = result;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's length, which finishObjectHeader fills in so a
        // reader can skip the whole object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // false leaves the field out when the value is null, and the reader then keeps its
        // default. Field ids must stay as the creator reads them.
        SafeParcelWriter.writeString(parcel, 1, text, false);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeBoolean(parcel, 3, result);
        SafeParcelWriter.writeBoolean(parcel, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
