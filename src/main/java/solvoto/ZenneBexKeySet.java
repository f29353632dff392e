/*
 * Supplies the Boolean bound under Hilt's view-model KeySet qualifier. get and isEnabled both
 * return ZenneBexModule.EnabledModule.provideEnabled(), which is true, and create always returns
 * one shared instance.
 */
package solvoto;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ZenneBexKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ZenneBexKeySet create() {
    return Holder.getInstance();
  }

  public static boolean isEnabled() {
    return ZenneBexModule.EnabledModule.provideEnabled();
  }

  /**
   * The JVM initializes Holder on the first create call, so INSTANCE is built once, lazily.
   */
  private static final class Holder {
    private static final ZenneBexKeySet INSTANCE = new ZenneBexKeySet();

    static ZenneBexKeySet getInstance() {
      return INSTANCE;
    }
  }
}
