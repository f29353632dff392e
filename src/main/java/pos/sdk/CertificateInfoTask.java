/*
 * When run, sends a certificate-info result notice to the owner's listener, which is read at run
 * time rather than at construction. If that listener is null it logs an error. The list argument
 * is discarded.
 */
package pos.sdk;

import android.util.Log;

import java.util.ArrayList;

public final class CertificateInfoTask implements Runnable {
    public final PosCore owner;

    public CertificateInfoTask(PosCore owner, ArrayList arrayList) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onQposCertificateInfoResult();
        } else {
            Log.e("POS_SDK", "onQposCertificateInfoResult; listener is null");
        }
    }
}
