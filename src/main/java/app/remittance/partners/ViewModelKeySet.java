package app.remittance.partners;

import app.di.internal.GeneratedCode;
import app.di.internal.InstanceFactory;
import app.di.internal.QualifierInfo;
import app.di.internal.ScopeInfo;

/**
 * Keyset factory for the given ViewModel class.
 * <p>
 */
@GeneratedCode
@QualifierInfo("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeInfo
public final class ViewModelKeySet implements InstanceFactory<Boolean>  {
  /**
   * Always returns the same instance, built when InstanceHolder is first loaded on the first call.
   */
  public static ViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Whether the view model's key set entry is enabled.
   */
  public static boolean isKeySetEnabled() {
    return ViewModelModule.Enabled.isEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes the constant from ViewModelModule.Enabled, so this always returns true.
    return isKeySetEnabled();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySet INSTANCE = new ViewModelKeySet();
  }
}
