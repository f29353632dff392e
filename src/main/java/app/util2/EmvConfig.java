package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/** Network request callbacks of DeviceUtils. */
public final class EmvConfig {

    private EmvConfig() {
    }

    /** Binds the app's traffic to the network that DeviceUtils.requestCellularNetwork obtained. */
    public static class Callback extends ConnectivityManager.NetworkCallback {
        private final ConnectivityManager connectivityManager;

        public Callback(Context context) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        public void onAvailable(Network network) {
            // Binding routes every socket of the process through this network, including sockets
            // opened later, until it is unbound.
            connectivityManager.bindProcessToNetwork(network);
        }

        @Override
        public void onLost(Network network) {
            // Null unbinds, so traffic returns to the system default network once the bound one is
            // gone.
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
