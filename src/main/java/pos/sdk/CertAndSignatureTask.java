package pos.sdk;

import android.util.Log;

/**
 * Calls onReturnSignature on the listener present when the task runs, after a device certificate
 * and signature read. With no listener, it logs and returns.
 */
public final class CertAndSignatureTask implements Runnable {
    public final PosCore device;

    public CertAndSignatureTask(PosCore posCore, String certificate, String signature) {
        device = posCore;
        // The certificate and signature are only logged. The listener call carries neither of
        // them.
        PosLog.debug("onReturnDeviceCertAndSignatureResult: " + certificate + " " + signature);
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, so one set after construction still gets the
        // call.
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onReturnSignature();
        } else {
            Log.e("POS_SDK", "onReturnDeviceCertAndSignatureResult; listener is null");
        }
    }
}
