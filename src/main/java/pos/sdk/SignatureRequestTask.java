/*
 * When run, this task calls onRequestSignatureResult on the device's current listener. If there is
 * none, it only writes an error line under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class SignatureRequestTask implements Runnable {
    public final  PosCore device;
    public SignatureRequestTask(PosCore posCore, byte[] signature) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onRequestSignatureResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onRequestSignatureResult; listener is null");
        }
    }
}
