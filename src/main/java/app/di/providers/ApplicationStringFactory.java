/*
 * Dagger factory for a Named String built from two inputs: the Application and another String,
 * both resolved from providers, are passed to AppInfoModule's getAppVersion.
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
public final class ApplicationStringFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  private final Provider<String> stringProvider;

  public ApplicationStringFactory(Provider<Application> applicationProvider,
      Provider<String> stringProvider) {
    this.applicationProvider = applicationProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public String get() {
    // Both providers are queried on every call, application first, then string; neither value is
    // cached here.
    return provideString(applicationProvider.get(), stringProvider.get());
  }

  public static ApplicationStringFactory create(Provider<Application> applicationProvider,
      Provider<String> stringProvider) {
    return new ApplicationStringFactory(applicationProvider, stringProvider);
  }

  public static String provideString(Application application, String string) {
    // A null from getAppVersion is rejected with an exception, so dependents always get a non-null
    // String.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getAppVersion(application, string));
  }
}
