/*
 * When run, tells the owner's listener that session key generation has finished, or logs an error
 * if the listener is null. The hashtable argument is ignored.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class SessionKeysTask implements Runnable {
    public final PosCore owner;

    public SessionKeysTask(PosCore owner, Hashtable hashtable) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onQposGenerateSessionKeysResult();
        } else {
            Log.e("POS_SDK", "onQposGenerateSessionKeysResult; listener is null");
        }
    }
}
