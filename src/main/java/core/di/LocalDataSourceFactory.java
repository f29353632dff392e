/*
 * Supplies the DispatcherProvider from CoreModule.provideDispatcherProvider without any inputs,
 * and DataSourceFactory takes it to build its CoroutineScope.
 */
package core.di;

import app.common.DispatcherProvider;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalDataSourceFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideLocalDataSource();
  }

  public static LocalDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideLocalDataSource() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDispatcherProvider());
  }

  /**
   * The single factory object is created when create() first touches this class, and every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final LocalDataSourceFactory INSTANCE = new LocalDataSourceFactory();
  }
}
