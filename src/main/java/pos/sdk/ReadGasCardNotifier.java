/*
 * Runnable that, when run, delivers onReadGasCardResult to the given PosCore's listener, logging
 * an error under the POS_SDK tag instead if no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class ReadGasCardNotifier implements Runnable
{

    public ReadGasCardNotifier(PosCore posCore, boolean flag, String text)
    {
    	super();
        owner = posCore;
    }

    @Override
    public final void run()
    {
        PosCore.Listener listener = owner.listener;
        if(listener != null)
            listener.onReadGasCardResult();
        else
        {
            Boolean logEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReadGasCardResult; listener is null") ;
        }
    }

    public final PosCore owner;
}
