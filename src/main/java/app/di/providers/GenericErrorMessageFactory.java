/*
 * Dagger factory for the qualified generic error-message String: it reads the Application from its
 * provider and returns AppInfoModule's getGenericErrorMessage for it.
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
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@ScopeMetadata
public final class GenericErrorMessageFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public GenericErrorMessageFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is fetched anew on each get, and no message is cached, so each call re-runs
    // getGenericErrorMessage.
    return provideErrorMessage(applicationProvider.get());
  }

  public static GenericErrorMessageFactory create(Provider<Application> applicationProvider) {
    return new GenericErrorMessageFactory(applicationProvider);
  }

  public static String provideErrorMessage(Application application) {
    // Rejects a null message with an exception before it can be injected.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getGenericErrorMessage(application));
  }
}
