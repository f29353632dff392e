/*
 * Fills the three injected fields of a BKashApplication: the package name and app version strings,
 * told apart by their @Named qualifiers, and the HiltWorkerFactory. Each field has its own
 * Provider, held by the injector. injectMembers pulls a value from each provider and passes it to
 * the matching static setter, which writes the field directly. Any of the static setters can also
 * be called alone to set one field without building an injector.
 */
package com.prinonia.businessapp;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class BKashApplicationMembersInjector implements MembersInjector<BKashApplication> {
  private final Provider<String> packageNameProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public BKashApplicationMembersInjector(Provider<String> packageNameProvider, Provider<String> appVersionProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.packageNameProvider = packageNameProvider;
    this.appVersionProvider = appVersionProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Does the same work as the constructor, but returns the injector typed only as MembersInjector.
   */
  public static MembersInjector<BKashApplication> create(Provider<String> packageNameProvider, Provider<String> appVersionProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new BKashApplicationMembersInjector(packageNameProvider, appVersionProvider, workerFactoryProvider);
  }

  @InjectedFieldSignature("com.prinonia.businessapp.BKashApplication.appVersion")
  @Named("appVersion")
  public static void injectAppVersion(BKashApplication instance, String appVersion) {
    instance.appVersion = appVersion;
  }

  @InjectedFieldSignature("com.prinonia.businessapp.BKashApplication.packageName")
  @Named("package")
  public static void injectPackageName(BKashApplication instance, String packageName) {
    instance.packageName = packageName;
  }

  @InjectedFieldSignature("com.prinonia.businessapp.BKashApplication.workerFactory")
  public static void injectWorkerFactory(BKashApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Fields are set in a fixed order: package name, then app version, then worker factory. Each
   * get() runs at that step, so if one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(BKashApplication instance) {
    injectPackageName(instance, packageNameProvider.get());
    injectAppVersion(instance, appVersionProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }
}
