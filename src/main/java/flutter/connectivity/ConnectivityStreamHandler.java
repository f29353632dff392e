/*
 * Pushes network type updates to a Flutter event stream. onListen stores the sink. On Android N
 * and later it registers a default-network callback whose onAvailable and onLost both post the
 * provider's current network type to the main thread. Below N it registers this object as a
 * receiver for CONNECTIVITY_ACTION, and onReceive sends the type directly. onCancel undoes
 * whichever registration the running version uses.
 */
package flutter.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/**
 * Connectivity stream handler is used by the connectivity plugin to notify flutter about
 * connectivity changes.
 */
public class ConnectivityStreamHandler extends BroadcastReceiver
        implements EventChannel.StreamHandler {

    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Used only on the path below N, to register and unregister this receiver.
     */
    private Context context;
    private ConnectivityManager.NetworkCallback networkCallback;
    private EventChannel.EventSink eventSink;
    private ConnectivityProvider connectivityProvider;
    /**
     * Bound to the main looper, so posted sends run on the main thread whichever thread the
     * network callback fires on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Constructs a ConnectivityStreamHandler.
     *
     * @param context              : Context used to register the receiver
     * @param connectivityProvider : Source of the connectivity state
     */
    public ConnectivityStreamHandler(Context context, ConnectivityProvider connectivityProvider) {
        this.context = context;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Sends the current state of the connectivity to the event sink on the main thread.
     */
    private void sendCurrentState() {
        Runnable onSuccessCallback = new Runnable() {
            @Override
            public void run() {
                eventSink.success(connectivityProvider.getNetworkType());
            }
        };
        // The network type is read when the posted runnable runs, not when onAvailable or onLost
        // fired.
        handler.post(onSuccessCallback);
    }

    @Override
    public void onCancel(Object arguments) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkCallback != null) {
                connectivityProvider.getConnectivityManager().unregisterNetworkCallback(networkCallback);
                // Clearing the field makes a second onCancel skip the unregister call and makes
                // getNetworkCallback return null.
                networkCallback = null;
            }
        } else {
            // Below N, onCancel must come after onListen, because Android throws
            // IllegalArgumentException when unregistering a receiver that is not registered.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventsSink) {
        eventSink = eventsSink;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback =
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            sendCurrentState();
                        }

                        @Override
                        public void onLost(Network network) {
                            sendCurrentState();
                        }
                    };
            connectivityProvider.getConnectivityManager().registerDefaultNetworkCallback(networkCallback);
        } else {
            context.registerReceiver(this, new IntentFilter(CONNECTIVITY_ACTION));
        }
    }

    /**
     * Returns null before the first onListen, after onCancel, and always below N.
     */
    public ConnectivityManager.NetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the field once into a local, so the null check and the send use the same sink.
        EventChannel.EventSink eventSink = this.eventSink;
        if (eventSink != null) {
            eventSink.success(connectivityProvider.getNetworkType());
        }
    }
}
