package service.foreground;

import androidx.annotation.NonNull;

/**
 * Host that a {@link ServiceHolder} can be attached to.
 */
public interface ServiceLifecycleHost {

  /**
   * Listener for start and stop callbacks.
   */
  interface ServiceLifecycleListener {

    /**
     * Listeners are added through ServiceHolder.addListener and removed through removeListener.
     */
    void onStarted();

    void onStopped();
  }

  /**
   * @param serviceHolder the service holder
   */
  void attachService(@NonNull ServiceHolder serviceHolder);

  void startService();
}
