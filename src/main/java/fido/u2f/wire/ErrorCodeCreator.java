package fido.u2f.wire;

import android.os.Parcel;
import android.os.Parcelable;

final class ErrorCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The code is read as a bare int with no SafeParcel header. ErrorCode2.toErrorCode maps it
        // to a constant.
        return ErrorCode2.toErrorCode(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorCode2[i];
    }
}
