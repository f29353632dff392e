/*
 * Runnable that, when run, calls onReturnGetTr31Token() on the owning PosDevice's listener, or
 * logs an error under POS_SDK if no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class Tr31TokenNotifier implements Runnable
{
    public final PosDevice owner;

    public Tr31TokenNotifier(PosDevice posDevice, String msg) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onReturnGetTr31Token();
        } else {
            Log.e("POS_SDK", "onRetuenGetTR31Token; listener is null");
        }
    }
}
