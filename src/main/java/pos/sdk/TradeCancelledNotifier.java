/*
 * Runnable that calls onTradeCancelled() on a PosCore's listener, rather than a PosDevice's, and
 * logs an error under POS_SDK when that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class TradeCancelledNotifier implements Runnable
{
    public final PosCore owner;

    public TradeCancelledNotifier(PosCore posDevice) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onTradeCancelled();
        } else {
            Log.e("POS_SDK", "onTradeCancelled; listener is null");
        }
    }
}
