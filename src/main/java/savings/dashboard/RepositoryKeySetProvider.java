/*
 * Supplies the Boolean marker for DashboardViewModel in Hilt's key-set map. get() boxes
 * provideEnabled(), which forwards to RepositoryFlagModule.isEnabled() and so returns true.
 */
package savings.dashboard;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RepositoryKeySetProvider implements Factory<Boolean> {
  public static RepositoryKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return RepositoryModule.RepositoryFlagModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first load of InstanceHolder, so each create() call returns this same
     * factory.
     */
    private static final RepositoryKeySetProvider instance = new RepositoryKeySetProvider();

    static RepositoryKeySetProvider getInstance() {
      return instance;
    }
  }
}
