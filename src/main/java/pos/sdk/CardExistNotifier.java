/*
 * Runnable that passes a card-presence flag to the owning device's listener when run, and logs an
 * error instead if no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class CardExistNotifier implements Runnable {
    public final PosDevice owner;
    public final boolean cardExists;

    public CardExistNotifier(PosDevice owner, boolean cardExists) {
        this.owner = owner;
        this.cardExists = cardExists;
    }

    @Override
    public final void run() {
        // The listener is fetched when run executes, not at construction.
        PosDevice.PosListener listener = this.owner.listener;
        if (listener != null) {
            listener.onQposIsCardExist(this.cardExists);
        } else {
            Boolean debugEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onQposIsCardExist; listener is null");
        }
    }
}
