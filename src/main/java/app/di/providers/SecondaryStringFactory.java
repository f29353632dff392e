/*
 * Stateless Dagger factory for a Named String from AppInfoModule's getBaseUrl; create returns one
 * shared instance.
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
public final class SecondaryStringFactory implements Factory<String> {
  @Override
  public String get() {
    // Needs no inputs, so every call simply re-runs getBaseUrl through provideString.
    return provideString();
  }

  public static SecondaryStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    // A null base URL triggers an exception here.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getBaseUrl());
  }

  private static final class InstanceHolder {
    static SecondaryStringFactory getInstance() {
      return INSTANCE;
    }

    private static final SecondaryStringFactory INSTANCE = new SecondaryStringFactory();
  }
}
