/*
 * Dagger factory for the key-set flag of SelneNixViewModel. get() and provideIsEnabled both
 * delegate to isEnabled in this package's ViewModelBindingModule.LifecycleEnabledModule, so the
 * result is true, boxed to Boolean by get(). getInstance() returns the single instance held by
 * SingletonHolder, which is created when that class is first initialized.
 */
package cashmanagement.transfermoney.selnenix;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsEnabled();
  }

  public static ViewModelKeySetProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static boolean provideIsEnabled() {
    return ViewModelBindingModule.LifecycleEnabledModule.isEnabled();
  }

  private static final class SingletonHolder {
    private static final ViewModelKeySetProvider instance = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return instance;
    }
  }
}
