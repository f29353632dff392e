/*
 * Runnable that calls onEvent() on the owner's listener when run. With no listener it does nothing
 * and logs nothing.
 */
package pos.sdk;

public final class ListenerCallbackTask implements  Runnable {
   public final PosDevice owner;


   public ListenerCallbackTask(PosDevice controller, String message) {
      this.owner = controller;
   }

   @Override
   public final void run() {
      if(this.owner.listener != null) {
         this.owner.listener.onEvent();
      }

   }
}
