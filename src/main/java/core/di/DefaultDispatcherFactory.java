package core.di;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import nh0.x_2;

/**
 * Supplies x_2 through NetworkModule.provideMoshi. RetrofitFactory and ErrorHandlerFactory take
 * this same x_2 type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultDispatcherFactory implements Factory<x_2> {
  @Override
  public x_2 get() {
    return provideDefaultDispatcher();
  }

  /**
   * Has no inputs or state, so all callers share the lazily created holder instance.
   */
  public static DefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static x_2 provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();
  }
}
