/*
 * Supplies the Boolean marker that Hilt's key-set map holds for AcknowledgementViewModel. get()
 * boxes provideEnabled(), which forwards to ErrorFlagModule.isEnabled(), and create() returns one
 * shared factory.
 */
package acknowledgement;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ErrorKeySetProvider implements Factory<Boolean> {
  public static ErrorKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return ErrorMessageModule.ErrorFlagModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this field once, when InstanceHolder is first used, so every create() call
     * returns the same object.
     */
    private static final ErrorKeySetProvider instance = new ErrorKeySetProvider();

    static ErrorKeySetProvider getInstance() {
      return instance;
    }
  }
}
