/*
 * Takes a non-null Listener in notifyStart and notifyStop, both marked to be called on the main
 * thread.
 */
package viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface ZenneBexCallbacks {
  interface Listener {
    void onEvent();
  }

  @MainThread
  void notifyStart(@NonNull Listener listener);

  @MainThread
  void notifyStop(@NonNull Listener listener);
}
