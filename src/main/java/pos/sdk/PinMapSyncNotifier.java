/*
 * Runnable that, when run, calls onQposPinMapSyncResult() on the owning PosDevice's listener, or
 * logs an error under POS_SDK if the listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class PinMapSyncNotifier implements Runnable
{
    public final PosDevice owner;

    public PinMapSyncNotifier(PosDevice posDevice, boolean b, boolean b2) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onQposPinMapSyncResult();
        } else {
            Log.e("POS_SDK", "onQposPinMapSyncResult; listener is null");
        }
    }
}
