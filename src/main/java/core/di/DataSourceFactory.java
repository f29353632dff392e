/*
 * Sits between LocalDataSourceFactory, which supplies the DispatcherProvider, and the factories
 * that take a CoroutineScope, ServiceBundleFactory and UseCaseFactory.
 */
package core.di;

import app.common.DispatcherProvider;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Produces CoroutineScope by passing a DispatcherProvider to CoreModule.provideCoroutineScope. Each get()
 * calls the module again; this class keeps no instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataSourceFactory implements Factory<CoroutineScope> {
  /**
   * Yields the DispatcherProvider that provideDataSource passes to the module; it is resolved
   * again on each get().
   */
  private final Provider<DispatcherProvider> dataSourceProvider;

  public DataSourceFactory(Provider<DispatcherProvider> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideDataSource(dataSourceProvider.get());
  }

  public static DataSourceFactory create(Provider<DispatcherProvider> dataSourceProvider) {
    return new DataSourceFactory(dataSourceProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns a null
   * scope.
   */
  public static CoroutineScope provideDataSource(DispatcherProvider dataSource) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCoroutineScope(dataSource));
  }
}
