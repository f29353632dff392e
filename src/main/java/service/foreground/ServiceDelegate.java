package service.foreground;

import android.app.Service;

import androidx.lifecycle.Lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each start call pairs with a stop: startListening/stopListening and
 * startForeground/stopForeground.
 */
public interface ServiceDelegate {

  void startListening();

  void stopListening();

  /**
   * @param foregroundService the instance of the service.
   * @param lifecycleOwner lifecycle owner of the service, may be null.
   * @param ownOwner flag passed on by the caller.
   */
  void startForeground(
      @NonNull Service foregroundService,
      @Nullable Lifecycle lifecycleOwner,
      boolean ownOwner);

  void stopForeground();
}
