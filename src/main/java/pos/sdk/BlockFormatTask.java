/*
 * A Runnable that, when run, tells the owner's listener that a converted encrypted block format is
 * ready. If no listener is set it logs an error instead. The string argument is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class BlockFormatTask implements Runnable {
    public final PosCore owner;

    public BlockFormatTask(PosCore owner, String s) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosCore.PosListener posListener = this.owner.listener;
        if (posListener != null) {
            posListener.onReturnConverEncryptedBlockFormat();
        } else {
            Log.e("POS_SDK", "onReturnConverEncryptedBlockFormat; listener is null");
        }
    }
}
