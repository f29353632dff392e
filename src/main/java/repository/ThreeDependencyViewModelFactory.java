/*
 * Supplies a PinRepositoryImpl assembled from an AesCipherUtil, a PinEncryptor and an
 * ErrorWrapper. The three providers are stored at construction and resolved in that order on every
 * get(). The values go to newInstance, which calls the repository constructor; no repository or
 * resolved dependency is kept between calls.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.location3.AesCipherUtil;
import app.location3.PinEncryptor;
import app.util5.ErrorWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDependencyViewModelFactory implements Factory<PinRepositoryImpl> {
  private final Provider<AesCipherUtil> aesCipherUtilProvider;

  private final Provider<PinEncryptor> pinEncryptorProvider;

  private final Provider<ErrorWrapper> errorWrapperProvider;

  public ThreeDependencyViewModelFactory(Provider<AesCipherUtil> aesCipherUtilProvider,
      Provider<PinEncryptor> pinEncryptorProvider, Provider<ErrorWrapper> errorWrapperProvider) {
    this.aesCipherUtilProvider = aesCipherUtilProvider;
    this.pinEncryptorProvider = pinEncryptorProvider;
    this.errorWrapperProvider = errorWrapperProvider;
  }

  @Override
  public PinRepositoryImpl get() {
    // Java evaluates the arguments left to right, so a failure in the AesCipherUtil provider stops
    // the PinEncryptor and ErrorWrapper providers from being asked.
    return newInstance(aesCipherUtilProvider.get(), pinEncryptorProvider.get(), errorWrapperProvider.get());
  }

  public static ThreeDependencyViewModelFactory create(Provider<AesCipherUtil> aesCipherUtilProvider,
      Provider<PinEncryptor> pinEncryptorProvider, Provider<ErrorWrapper> errorWrapperProvider) {
    return new ThreeDependencyViewModelFactory(aesCipherUtilProvider, pinEncryptorProvider, errorWrapperProvider);
  }

  public static PinRepositoryImpl newInstance(AesCipherUtil aesCipherUtil,
      PinEncryptor pinEncryptor, ErrorWrapper errorWrapper) {
    // Values are forwarded unchanged; nothing here checks that any of them is non-null.
    return new PinRepositoryImpl(aesCipherUtil, pinEncryptor, errorWrapper);
  }
}
