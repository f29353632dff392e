/*
 * Dagger factory that assembles an AppInfo from four String inputs, namely app id, package name,
 * name and base URL, each from its own provider, through AppInfoModule's createConfig. get
 * resolves all four providers on each call and hands them to the static provideConfig in that
 * fixed order.
 */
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
  private final Provider<String> appIdProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<String> nameProvider;

  private final Provider<String> baseUrlProvider;

  public ConfigFactory(
      Provider<String> appIdProvider, Provider<String> packageNameProvider,
      Provider<String> nameProvider, Provider<String> baseUrlProvider) {
    this.appIdProvider = appIdProvider;
    this.packageNameProvider = packageNameProvider;
    this.nameProvider = nameProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AppInfo get() {
    // Argument order must match createConfig's parameters; all four are Strings, so swapping two
    // would still compile but mix up the values.
    return provideConfig(appIdProvider.get(), packageNameProvider.get(), nameProvider.get(), baseUrlProvider.get());
  }

  public static ConfigFactory create(
      Provider<String> appIdProvider, Provider<String> packageNameProvider,
      Provider<String> nameProvider, Provider<String> baseUrlProvider) {
    return new ConfigFactory(appIdProvider, packageNameProvider, nameProvider, baseUrlProvider);
  }

  public static AppInfo provideConfig(String appId, String packageName, String name,
      String baseUrl) {
    // A null AppInfo from createConfig raises an exception here.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.createConfig(appId, packageName, name, baseUrl));
  }
}
