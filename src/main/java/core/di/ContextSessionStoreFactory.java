/*
 * Supplies a NetworkChecker by passing the application Context to
 * NetworkModule.provideConnectivityService. The binding is unscoped, so every get() asks the
 * module again.
 */
package core.di;

import android.content.Context;

import app.location3.NetworkChecker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ContextSessionStoreFactory implements Factory<NetworkChecker> {
  private final Provider<Context> contextProvider;

  public ContextSessionStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChecker get() {
    return provideSessionStore(contextProvider.get());
  }

  public static ContextSessionStoreFactory create(Provider<Context> contextProvider) {
    return new ContextSessionStoreFactory(contextProvider);
  }

  /**
   * A null from the module throws a NullPointerException through checkNotNullFromProvides instead
   * of being returned.
   */
  public static NetworkChecker provideSessionStore(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectivityService(context));
  }
}
