/*
 * Dagger factory for a Named String: it obtains the Application from its provider and returns
 * AppInfoModule's getPackageName for it. get resolves the Application on every call, and the
 * static provideName does the work without needing a factory instance.
 */
package app.di.providers;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ApplicationNameFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public ApplicationNameFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideName(applicationProvider.get());
  }

  public static ApplicationNameFactory create(Provider<Application> applicationProvider) {
    return new ApplicationNameFactory(applicationProvider);
  }

  public static String provideName(Application application) {
    // A null package name fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getPackageName(application));
  }
}
