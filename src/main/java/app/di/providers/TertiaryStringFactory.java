/*
 * Stateless Dagger factory for a Named String from AppInfoModule's getEsk; create returns one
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
public final class TertiaryStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static TertiaryStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    // A null from getEsk fails here with an exception.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.getEsk());
  }

  /**
   * The nested holder creates the single instance lazily, on first use of create.
   */
  private static final class InstanceHolder {
    static TertiaryStringFactory getInstance() {
      return INSTANCE;
    }

    private static final TertiaryStringFactory INSTANCE = new TertiaryStringFactory();
  }
}
