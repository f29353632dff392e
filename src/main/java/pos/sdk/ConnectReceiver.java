/*
 * Broadcast receiver that sets the shared BtState to CONNECTED on the connect-success action, only
 * logs the data action and ignores every other action.
 */
package pos.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.BtState;

public final class ConnectReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_CONNECT_SUCCESS".equals(action)) {
            BtState.state = BtState.ConnectionStatus.CONNECTED;
        } else if ("ACTION_DATA_TO_GAME".equals(action)) {
            PosLog.warn("ACTION_DATA_TO_GAME");
        }
    }
}
