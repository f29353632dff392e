/*
 * Supplies the Boolean that Hilt's view-model key set holds for RegistrationTypeViewModel by
 * delegating to BooleanModule.isEnabled(). A single stateless instance is shared through a lazily
 * initialised holder class.
 */
package app.registration.type;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@DaggerGenerated
@QualifierMetadata(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean readEnabled() {
    return ViewModelModules.BooleanModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return readEnabled();
  }

  /**
   * The holder is not initialised until create() first touches it, and JVM class initialisation
   * guarantees the instance is built exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider instance = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return instance;
    }
  }
}
