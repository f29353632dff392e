/*
 * Supplies FirebaseAuth from AuthModule.provideFirebaseAuth with no inputs, and
 * AuthRepositoryFactory takes that type as an input. Because the factory has no state, create()
 * always returns the same holder-backed instance.
 */
package core.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static FirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFirebaseAuth());
  }

  /**
   * Initialised on first access from create(), once per class loader, under the JVM's
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
  }
}
