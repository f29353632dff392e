/*
 * Provides the LocationPermissionChecker by handing the application Context to
 * LocationModule.providePermissionUtil. Unlike ContextDeviceInfoFactory, this binding carries the
 * Singleton scope, but the factory itself keeps no instance and calls the module on each get().
 */
package core.di;

import android.content.Context;

import app.util5.LocationPermissionChecker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextRepositoryFactory implements Factory<LocationPermissionChecker> {
  private final Provider<Context> contextProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPermissionChecker get() {
    return provideRepository(contextProvider.get());
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an immediate NullPointerException.
   */
  public static LocationPermissionChecker provideRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.providePermissionUtil(context));
  }
}
