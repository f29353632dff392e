/*
 * Passes each int result straight to the held Flutter Result as a successful reply.
 */
package permissionhandler;

public final class IntResultListener implements ResultEvents.IntListener {
    public final io.flutter.plugin.common.MethodChannel.Result result;

    public IntResultListener(io.flutter.plugin.common.MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onIntResult(int value) {
        this.result.success(value);
    }
}
