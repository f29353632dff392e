/*
 * Runnable that, when run, calls onRequestQposConnected() on the owning PosDevice's listener, or
 * logs an error under POS_SDK if none is set.
 */
package pos.sdk;

import android.util.Log;

public final class QposConnectedNotifier implements Runnable
{
    public final PosDevice owner;

    public QposConnectedNotifier(PosDevice posDevice) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onRequestQposConnected();
        } else {
            Log.e("POS_SDK", "onRequestQposConnected; listener is null");
        }
    }
}
