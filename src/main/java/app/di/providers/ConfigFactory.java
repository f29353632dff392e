package app.di.providers;

import javax.inject.Provider;

import app.model.AppInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ConfigFactory implements Factory<AppInfo> {
  private final Provider<String> firstProvider;

  private final Provider<String> secondProvider;

  private final Provider<String> thirdProvider;

  private final Provider<String> fourthProvider;

  public ConfigFactory(
      Provider<String> firstProvider, Provider<String> secondProvider,
      Provider<String> thirdProvider, Provider<String> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public AppInfo get() {
    // All four arguments are Strings, so the provider order must match appId, packageName, name,
    // baseUrl. A swapped order still compiles.
    return provideConfig(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ConfigFactory create(
      Provider<String> firstProvider, Provider<String> secondProvider,
      Provider<String> thirdProvider, Provider<String> fourthProvider) {
    return new ConfigFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static AppInfo provideConfig(String appId, String packageName, String name,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.createConfig(appId, packageName, name, baseUrl));
  }
}
