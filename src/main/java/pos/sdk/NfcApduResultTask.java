package pos.sdk;

import android.util.Log;

/**
 * A Runnable that calls the listener's NFC APDU result callback, or logs an error when no listener
 * is set; the error flag, response and length passed in are not kept.
 */
public final class NfcApduResultTask implements Runnable {

    public final PosCore posCore;

    public NfcApduResultTask(PosCore posCore, boolean hasError, String apduResp, int apduRespLen) {

        this.posCore = posCore;
    }

    @Override
    public void run() {

        PosCore.Listener listener = posCore.listener;
        if (listener != null)
            listener.onReturnNFCApduResult();
        else {
            Log.e("POS_SDK", "onReturnNFCApduResult; listener is null");
        }
    }
}
