/*
 * Turns an int callback into a method-channel reply by passing the autoboxed value directly to
 * result.success.
 */
package permissionhandler;

public final class IntCallbackListener implements Callbacks.IntCallbackSource {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public IntCallbackListener(io.flutter.plugin.common.MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onIntCallback(int value) {
        this.result.success(value);
    }
}
