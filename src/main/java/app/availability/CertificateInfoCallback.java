package app.availability;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A device id, a binder and four flags, in fields 1 to 6 as ConfigCreator reads them back.
 */
public final class CertificateInfoCallback extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CertificateInfoCallback> CREATOR = new ConfigCreator();

    private final String deviceId;
    private final boolean cardboard;
    private final boolean daydream;
    private final IBinder binder;
    private final boolean begunActivating;
    private final boolean option;

    public CertificateInfoCallback(String deviceId, boolean cardboard, boolean daydream, IBinder binder, boolean begunActivating, boolean option) {
        this.deviceId = deviceId;
        this.cardboard = cardboard;
        this.daydream = daydream;
        this.binder = binder;
        this.begunActivating = begunActivating;
        this.option = option;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader and finishObjectHeader bracket the fields with the object's length, so
        // a reader can skip it whole.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 6 must match the creator's cases; renumbering them makes each side read the
        // other's fields wrongly. A null deviceId or binder is left out rather than written.
        SafeParcelWriter.writeString(parcel, 1, deviceId, false);
        SafeParcelWriter.writeBoolean(parcel, 2, cardboard);
        SafeParcelWriter.writeBoolean(parcel, 3, daydream);
        SafeParcelWriter.writeIBinder(parcel, 4, binder, false);
        SafeParcelWriter.writeBoolean(parcel, 5, begunActivating);
        SafeParcelWriter.writeBoolean(parcel, 6, option);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
