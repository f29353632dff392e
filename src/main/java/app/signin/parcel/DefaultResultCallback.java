package app.signin.parcel;

/**
 * Ignores the result and always returns null.
 */
final class DefaultResultCallback implements ResultUtil.ResultCallback {
    DefaultResultCallback() {
    }

    @Override
    public final Object onResult(com.google.android.gms.common.api.Result result) {
        return null;
    }
}
