/*
 * Builds SessionStore instances from a SessionSource provider. get pulls a source from the
 * provider and passes it to newInstance on every call, so nothing is cached here; newInstance can
 * also be called directly with a source.
 */
package app.dialog;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import session.SessionSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionStoreFactory implements Factory<SessionStore> {
  private final Provider<SessionSource> sourceProvider;

  public SessionStoreFactory(Provider<SessionSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SessionStore get() {
    return newInstance(sourceProvider.get());
  }

  public static SessionStoreFactory create(Provider<SessionSource> sourceProvider) {
    return new SessionStoreFactory(sourceProvider);
  }

  public static SessionStore newInstance(SessionSource source) {
    return new SessionStore(source);
  }
}
