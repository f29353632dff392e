package service.foreground;

import android.app.Service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a {@link Service} and lets listeners be added or removed.
 */
public interface ServiceHolder {

  /**
   * Returns an instance of {@link Service}
   */
  @NonNull
  Service getService();

  /**
   * The listener type is the one nested in ServiceLifecycleHost.
   */
  void addListener(@NonNull ServiceLifecycleHost.ServiceLifecycleListener listener);

  void removeListener(@NonNull ServiceLifecycleHost.ServiceLifecycleListener listener);

  /**
   * Typed as Object and nullable, so callers must null-check and cast.
   */
  @Nullable
  Object getLifecycle();
}
