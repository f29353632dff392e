/*
 * Runnable that, when run, calls onReturnDisplayQRCodeResult() on the owning PosDevice's listener,
 * or logs an error under POS_SDK if the listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class DisplayQrCodeNotifier implements Runnable
{
    public final PosDevice owner;

    public DisplayQrCodeNotifier(PosDevice posDevice, boolean b) {
        this.owner = posDevice;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onReturnDisplayQRCodeResult();
        } else {
            Log.e("POS_SDK", "onReturnDisplayQRCodeResult; listener is null");
        }
    }
}
