/*
 * Supplies the key set flag for AddMoneyAmountViewModel as a boxed Boolean by delegating to
 * HiltViewModelModule.ViewModelFeatureFlag.isEnabled. A single shared instance is created lazily
 * when getInstance first touches Holder.
 */
package app.addmoney.amount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFlag implements Factory<Boolean> {
  /**
   * Holder is initialised only on first use, so by JVM class initialisation rules INSTANCE is
   * created lazily and exactly once.
   */
  private static final class Holder {
    private static final ViewModelKeySetFlag INSTANCE = new ViewModelKeySetFlag();

    static ViewModelKeySetFlag instance() {
      return INSTANCE;
    }
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(isKeySetEnabled());
  }

  public static boolean isKeySetEnabled() {
    return HiltViewModelModule.ViewModelFeatureFlag.isEnabled();
  }

  public static ViewModelKeySetFlag getInstance() {
    return Holder.instance();
  }
}
