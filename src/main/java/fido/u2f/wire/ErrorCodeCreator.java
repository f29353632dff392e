package fido.u2f.wire;

import com.google.android.gms.fido.u2f.api.common.ErrorCode;

import android.os.Parcel;
import android.os.Parcelable;

final class ErrorCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The code is read as a bare int with no SafeParcel header. ErrorCode.toErrorCode maps it
        // to a constant.
        return ErrorCode.toErrorCode(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ErrorCode[i];
    }
}
