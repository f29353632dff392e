/*
 * Runnable that, when run, calls onRequestTime() on the owning PosDevice's listener, or logs an
 * error under POS_SDK if the listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class RequestTimeNotifier implements Runnable
{
    public final PosDevice owner;

    public RequestTimeNotifier(PosDevice posDevice) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onRequestTime();
        } else {
            Log.e("POS_SDK", "onRequestTime; listener is null");
        }
    }
}
