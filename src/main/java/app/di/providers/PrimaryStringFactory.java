/*
 * Stateless Dagger factory for a Named String taken from AppInfoModule's getAppId; create hands
 * out one shared instance.
 */
package app.di.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PrimaryStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static PrimaryStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getAppId());
  }

  /**
   * The holder class defers building the shared instance until create is first called, relying on
   * JVM class initialisation to build it once.
   */
  private static final class InstanceHolder {
    static PrimaryStringFactory getInstance() {
      return INSTANCE;
    }

    private static final PrimaryStringFactory INSTANCE = new PrimaryStringFactory();
  }
}
