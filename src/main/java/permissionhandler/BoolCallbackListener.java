/*
 * Adapts a boolean callback into a Flutter method-channel reply: each callback passes its value,
 * boxed, straight to the stored result's success.
 */
package permissionhandler;

public final class BoolCallbackListener implements CustomerInputContract.Effect {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public BoolCallbackListener(io.flutter.plugin.common.MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onBoolCallback(boolean value) {
        this.result.success(value);
    }
}
