/*
 * ResultConverter that ignores the Result it is given and always returns null.
 */
package app.signin.parcel;

final class DefaultResultCallback implements com.google.android.gms.common.internal.PendingResultUtil.ResultConverter {
    DefaultResultCallback() {
    }

    @Override
    public final Object convert(com.google.android.gms.common.api.Result result) {
        return null;
    }
}
