/*
 * Forwards a boolean result unchanged to the wrapped Flutter method-channel Result, which accepts
 * only one reply per call.
 */
package permissionhandler;

public final class BoolResultListener implements Callbacks.BoolCallbackSource {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public BoolResultListener(io.flutter.plugin.common.MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onBoolResult(boolean value) {
        this.result.success(value);
    }
}
