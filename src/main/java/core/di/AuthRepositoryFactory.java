/*
 * Builds the AuthService by passing a TokenApi and a FirebaseAuth to
 * AuthModule.provideAuthService. get() resolves both providers, in that order, on every call, and
 * create() just wraps the two providers in a new factory.
 */
package core.di;

import api.session.TokenApi;

import app.location3.AuthService;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AuthRepositoryFactory implements Factory<AuthService> {
  private final Provider<TokenApi> authDataProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AuthRepositoryFactory(Provider<TokenApi> authDataProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.authDataProvider = authDataProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthRepository(authDataProvider.get(), firebaseAuthProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<TokenApi> authDataProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AuthRepositoryFactory(authDataProvider, firebaseAuthProvider);
  }

  /**
   * Static, so callers that already hold both instances can skip the providers;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * AuthService is never handed out.
   */
  public static AuthService provideAuthRepository(TokenApi authData, FirebaseAuth firebaseAuth) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthService(authData, firebaseAuth));
  }
}
