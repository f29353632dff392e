/*
 * Stateless Dagger factory for the key-set Boolean tied to SelneNixViewModel. create always hands
 * back the one shared instance. get returns whatever FeatureFlagModule.provideFlag returns, which
 * is currently the constant true.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so that the module method stays the single source of the value.
   */
  public static boolean provideEnabled() {
    return app.di.provider.ViewModelModule.FeatureFlagModule
        .provideFlag();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  // Lazily created shared instance
  private static final class InstanceHolder {
    private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
