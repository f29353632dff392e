package flutter.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * The connectivity plugin: answers the Dart side's "check" on its method channel and streams the
 * connectivity changes on its event channel, both from the active network's type.
 */
public class ConnectivityPlugin implements FlutterPlugin {

    private MethodChannel methodChannel;
    private EventChannel eventChannel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        ConnectivityProvider connectivityProvider =
                new ConnectivityProvider((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/connectivity");
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "plugins.flutter.io/connectivity_status");
        methodChannel.setMethodCallHandler(new ConnectivityMethodCallHandler(connectivityProvider));
        eventChannel.setStreamHandler(new ConnectivityStreamHandler(context, connectivityProvider));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }
}
