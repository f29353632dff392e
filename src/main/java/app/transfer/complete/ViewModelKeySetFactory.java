/*
 * Dagger factory for the Boolean that ViewModelModule.FlagModule provides under the Hilt
 * view-model key set. It holds no state, so create() returns one shared instance.
 */
package app.transfer.complete;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  /**
   * The holder class delays creating the single instance until create() is first called.
   */
  private static final class InstanceHolder {
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ViewModelModule.FlagModule.provideFlag();
  }
}
