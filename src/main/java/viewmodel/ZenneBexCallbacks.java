package viewmodel;

import r.l0_2;
import r.o0_2;

public interface ZenneBexCallbacks {
  /**
   * Single abstract method, so a lambda can serve as a listener.
   */
  interface Listener {
    void onEvent();
  }

  @l0_2
  void notifyStart(@o0_2 Listener listener);

  @l0_2
  void notifyStop(@o0_2 Listener listener);
}
