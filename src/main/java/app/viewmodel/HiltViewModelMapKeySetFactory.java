/*
 * Supplies Hilt's ViewModel key-set flag as a Boolean for Dagger. get() returns whatever
 * ViewModelModule.HiltViewModelFlagModule.provideFlag() returns, and one shared factory instance
 * serves every caller.
 */
package app.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelMapKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The holder class builds the single instance only when this method first touches it.
   */
  public static HiltViewModelMapKeySetFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ViewModelModule.HiltViewModelFlagModule.provideFlag();
  }

  private static final class InstanceHolder {
    private static final HiltViewModelMapKeySetFactory INSTANCE = new HiltViewModelMapKeySetFactory();
  }
}
