package app.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Keyset factory for the given ViewModel class.
 * <p>
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RepositoryKeySet implements Factory<Boolean>  {
  /**
   * Always returns the same instance, built when InstanceHolder is first loaded on the first call.
   */
  public static RepositoryKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Whether the view model's key set entry is enabled.
   */
  public static boolean isKeySetEnabled() {
    return RepositoryModule.RepositoryEnabled.isEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes the constant from RepositoryModule.RepositoryEnabled, so this always returns true.
    return isKeySetEnabled();
  }

  private static final class InstanceHolder {
    private static final RepositoryKeySet INSTANCE = new RepositoryKeySet();
  }
}
