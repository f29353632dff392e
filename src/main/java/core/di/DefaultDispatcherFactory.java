/*
 * The factory is stateless and has no inputs, so create() hands back one shared instance from a
 * lazily initialised holder class rather than allocating a new factory.
 */
package core.di;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import com.squareup.moshi.Moshi;

/**
 * Supplies Moshi through NetworkModule.provideMoshi. RetrofitFactory and ErrorHandlerFactory take
 * this same Moshi type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultDispatcherFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideDefaultDispatcher();
  }

  public static DefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMoshi());
  }

  /**
   * The JVM initialises InstanceHolder on its first use, which happens in create(), so INSTANCE is
   * built once, lazily and thread-safely, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
  }
}
