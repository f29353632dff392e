/*
 * Runnable that, when run, calls onWriteBusinessCardResult() on the owning PosDevice's listener,
 * or logs an error under POS_SDK if the listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class WriteBusinessCardNotifier implements Runnable
{
    public final PosDevice owner;

    public WriteBusinessCardNotifier(PosDevice posDevice, boolean b) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onWriteBusinessCardResult();
        } else {
            Log.e("POS_SDK", "onWriteBusinessCardResult; listener is null");
        }
    }
}
