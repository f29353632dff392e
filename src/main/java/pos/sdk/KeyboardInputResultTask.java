/*
 * Runnable that calls the PosCore listener's onReturnGetKeyBoardInputResult when run, or logs an
 * error when no listener is registered.
 */
package pos.sdk;

import android.util.Log;

public final class KeyboardInputResultTask implements Runnable {
    public final PosCore pos;


    public KeyboardInputResultTask(final PosCore pos, final String input) {
        super();
        this.pos = pos;
    }

    @Override
    public final void run() {
        if (this.pos.listener != null)
            this.pos.listener.onReturnGetKeyBoardInputResult();
        else
            Log.e("POS_SDK", "onReturnGetKeyBoardInputResult; listener is null");
    }
}
