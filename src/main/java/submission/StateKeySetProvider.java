/*
 * Supplies the Boolean marker for SubmissionSuccessViewModel in Hilt's key-set map. get() boxes
 * provideEnabled(), which forwards to StateFlagModule.isEnabled() and returns true.
 */
package submission;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StateKeySetProvider implements Factory<Boolean> {
  public static StateKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return StateModule.StateFlagModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * The holder class initializes its single instance on first use, so every create() call
     * returns the same factory.
     */
    private static final StateKeySetProvider instance = new StateKeySetProvider();

    static StateKeySetProvider getInstance() {
      return instance;
    }
  }
}
