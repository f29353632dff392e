/*
 * Stateless Dagger factory for the Boolean key-set entry, delegating to
 * ViewModelModule.KeySetModule.provideEnabled, which returns true.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetFactory implements Factory<Boolean> {
  public static KeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideKeySet() {
    return ViewModelModule.KeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first getInstance call, so the single
   * shared factory is created lazily and only once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final KeySetFactory instance = new KeySetFactory();

    private InstanceHolder() {
    }

    static KeySetFactory getInstance() {
      return instance;
    }
  }
}
