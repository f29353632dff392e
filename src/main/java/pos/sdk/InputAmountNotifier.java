/*
 * Runnable that forwards an input-amount result to the owner PosCore's listener when run, logging
 * an error if no listener is set.
 */
package pos.sdk;

import android.util.Log;

public final class InputAmountNotifier implements Runnable {
  public final PosCore owner;
  public InputAmountNotifier(final PosCore owner, boolean state, String data){
    this.owner = owner;
  }

  @Override
  public void run() {
    if(owner.listener != null){
      owner.listener.onGetInputAmountResult();
    } else {
      Log.e("POS_SDK", "onGetInputAmountResult; listener is null");
    }
  }
}
