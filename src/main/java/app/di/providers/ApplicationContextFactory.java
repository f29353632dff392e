/*
 * Dagger factory that turns a Context from its provider into a Device through AppInfoModule's
 * createDeviceInfo. get pulls a Context on each call and hands it to the static provideContext,
 * which can also be called directly.
 */
package app.di.providers;

import android.content.Context;

import javax.inject.Provider;

import app.model.Device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ApplicationContextFactory implements Factory<Device> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Device get() {
    return provideContext(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static Device provideContext(Context context) {
    // checkNotNullFromProvides throws if createDeviceInfo returns null, so a null Device never
    // reaches dependents.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.createDeviceInfo(context));
  }
}
