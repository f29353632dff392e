/*
 * Supplies the Boolean key-set entry for LivelinessCheckViewModel by delegating to
 * EnabledFlagModule.isEnabled(), which always returns true. One shared factory instance is created
 * lazily through InstanceHolder.
 */
package app.liveliness;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KeySetProvider implements dagger.internal.Factory<Boolean> {
  private static final class InstanceHolder {
    /**
     * Created the first time create() touches InstanceHolder.
     */
    private static final KeySetProvider INSTANCE = new KeySetProvider();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static KeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ViewModelModule.EnabledFlagModule.isEnabled();
  }
}
