/*
 * When run, tells the owner's listener that an RSA public key download has returned, or logs an
 * error if the listener is null. The map argument is dropped.
 */
package pos.sdk;

import android.util.Log;

import java.util.HashMap;

public final class RsaKeyDownloadTask implements Runnable {
    public final PosCore owner;

    public RsaKeyDownloadTask(PosCore owner, HashMap hashMap) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onReturnDownloadRsaPublicKey();
        } else {
            Log.e("POS_SDK", "onReturnDownloadRsaPublicKey; listener is null");
        }
    }
}
