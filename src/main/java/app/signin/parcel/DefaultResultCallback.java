package app.signin.parcel;

/**
 * Ignores the result and always returns null.
 */
final class DefaultResultCallback implements ResultUtil.ResultCallback {
    DefaultResultCallback() {
    }

    @Override
    public final Object onResult(q50.v_2 result) {
        return null;
    }
}
