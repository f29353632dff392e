/*
 * Runnable that, when run, calls onRequestCalculateMac() on the owning PosDevice's listener, or
 * logs an error under POS_SDK if no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class CalculateMacNotifier implements Runnable
{
    public final PosDevice owner;

    public CalculateMacNotifier(PosDevice posDevice, String msg) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onRequestCalculateMac();
        } else {
            Log.e("POS_SDK", "onRequestCalculateMac; listener is null");
        }
    }
}
