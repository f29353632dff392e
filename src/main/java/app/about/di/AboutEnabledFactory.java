/*
 * Dagger factory for the Boolean that AboutModule.AboutEnabledModule contributes to the view model
 * key set. Both get() and provideAboutEnabled() return isAboutEnabled(), so the result is always
 * true.
 */
package app.about.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@dagger.internal.ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class AboutEnabledFactory implements Factory<Boolean> {
  public static AboutEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideAboutEnabled() {
    return AboutModule.AboutEnabledModule.isAboutEnabled();
  }

  @Override
  public Boolean get() {
    return provideAboutEnabled();
  }

  /**
   * The nested holder builds the single shared instance on the first create() call, and JVM class
   * initialisation makes that first use thread-safe.
   */
  private static final class InstanceHolder {
    private static final AboutEnabledFactory INSTANCE = new AboutEnabledFactory();
  }
}
