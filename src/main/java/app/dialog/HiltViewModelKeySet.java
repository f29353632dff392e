package app.dialog;

import daggerinternal.DaggerGenerated;
import daggerinternal.Factory;
import daggerinternal.QualifierMetadata;
import daggerinternal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static HiltViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return ViewModelModule.BooleanModule.isEnabled();
  }

  /**
   * Holder class defers creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final HiltViewModelKeySet INSTANCE = new HiltViewModelKeySet();
  }
}
