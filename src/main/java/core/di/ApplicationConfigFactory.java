/*
 * Supplies the app's EventTracker: get() pulls a Context, two Strings and a
 * SessionPreferenceContract from their providers and passes them, in that order, to
 * CoreModule.provideEventLogger through provideApplicationConfig. The result is null-checked
 * before it is returned. Nothing is cached here, so each get() calls the module again, and the
 * Singleton scope in the metadata has to be applied by whatever wraps this factory.
 */
package core.di;

import android.content.Context;

import app.common.DispatcherProvider;

import app.prefs.SessionPreferenceContract;

import app.tracking.EventTracker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext","javax.inject.Named"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationConfigFactory implements Factory<EventTracker> {
  private final Provider<Context> contextProvider;

  // nameProvider and keyProvider are both Provider<String>, so the compiler cannot catch a swap
  // between them; the constructor's argument order alone decides which String becomes name and
  // which becomes key.
  private final Provider<String> nameProvider;

  private final Provider<String> keyProvider;

  private final Provider<SessionPreferenceContract> settingsProvider;

  public ApplicationConfigFactory(Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<String> keyProvider, Provider<SessionPreferenceContract> settingsProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EventTracker get() {
    return provideApplicationConfig(contextProvider.get(), nameProvider.get(), keyProvider.get(), settingsProvider.get());
  }

  public static ApplicationConfigFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<String> keyProvider,
      Provider<SessionPreferenceContract> settingsProvider) {
    return new ApplicationConfigFactory(contextProvider, nameProvider, keyProvider, settingsProvider);
  }

  public static EventTracker provideApplicationConfig(Context context, String name, String key,
      SessionPreferenceContract settings) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideEventLogger(context, name, key, settings));
  }
}
