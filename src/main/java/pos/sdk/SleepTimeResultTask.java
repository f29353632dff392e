/*
 * Runnable that calls the PosCore listener's onReturnSetSleepTimeResult when run, or logs an error
 * when no listener is registered.
 */
package pos.sdk;

import android.util.Log;

public final class SleepTimeResultTask implements Runnable {
    public final PosCore pos;


    public SleepTimeResultTask(final PosCore pos, final boolean b) {
        super();
        this.pos = pos;
    }

    @Override
    public final void run() {
        if (this.pos.listener != null)
            this.pos.listener.onReturnSetSleepTimeResult();
        else
            Log.e("POS_SDK", "onReturnSetSleepTimeResult; listener is null");
    }

}
