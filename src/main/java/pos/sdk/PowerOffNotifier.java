/*
 * Runnable that reports a power-off-card result to the owner PosCore's listener when run, logging
 * an error if no listener is set.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class PowerOffNotifier implements Runnable{
  public final PosCore owner;

  public PowerOffNotifier(final PosCore owner, final Hashtable data){
    this.owner = owner;
  }

  @Override
  public void run() {
    if(owner.listener != null){
      owner.listener.onReturnPowerOffCardResult();
    } else {
      Log.e("POS_SDK", "onReturnPowerOffCardResult; listener is null");
    }
  }
}
