/*
 * Dagger Factory for the Boolean that adds NomineeInformationViewModel's key to Hilt's view model
 * key set. Both get and isEnabled return DashboardKeySetEnabledModule.provideEnabled, which is
 * always true.
 */
package app.di.dashboard;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class DashboardKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static DashboardKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return DashboardViewModelModule.DashboardKeySetEnabledModule.provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, created when InstanceHolder is first loaded; create returns it on
     * every call.
     */
    private static final DashboardKeySetFactory INSTANCE = new DashboardKeySetFactory();

    static DashboardKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
