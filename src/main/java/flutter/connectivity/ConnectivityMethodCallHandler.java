package flutter.connectivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Connectivity method call handler used by the connectivity plugin. It answers the "check"
 * call with the current connectivity state.
 */
class ConnectivityMethodCallHandler implements MethodChannel.MethodCallHandler {

    private ConnectivityProvider connectivityProvider;

    /**
     * Construct the connectivity method call handler instance
     *
     * @param connectivityProvider : Source of the connectivity state
     */
    ConnectivityMethodCallHandler(ConnectivityProvider connectivityProvider) {
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only "check" is answered. Any other method name gets notImplemented().
        switch (call.method) {
            case "check":
                // Returns whatever the provider reports, with no conversion.
                result.success(connectivityProvider.getNetworkType());
                break;
            default:
                result.notImplemented();
        }
    }
}
