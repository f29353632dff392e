/*
 * Supplies the Boolean bound under Hilt's view-model KeySet qualifier. get and isEnabled both
 * return B2BServiceModule.EnabledModule.provideEnabled(), which is true, and create always hands
 * out one shared instance.
 */
package app.campaign.dashboard;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class B2BServiceKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static B2BServiceKeySet create() {
    return Holder.getInstance();
  }

  public static boolean isEnabled() {
    return B2BServiceModule.EnabledModule.provideEnabled();
  }

  /**
   * The JVM initializes Holder on the first create call, so INSTANCE is built once, lazily.
   */
  private static final class Holder {
    private static final B2BServiceKeySet INSTANCE = new B2BServiceKeySet();

    static B2BServiceKeySet getInstance() {
      return INSTANCE;
    }
  }
}
