package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import app.location3.AesCipherUtil;
import app.location3.PinEncryptor;
import app.util5.ErrorWrapper;

/**
 * Builds a new PinRepositoryImpl per get() from an AesCipherUtil, a PinEncryptor and an
 * ErrorWrapper. This factory keeps no instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDependencyViewModelFactory implements Factory<PinRepositoryImpl> {
  private final Provider<AesCipherUtil> firstProvider;

  private final Provider<PinEncryptor> secondProvider;

  private final Provider<ErrorWrapper> repository;

  public ThreeDependencyViewModelFactory(Provider<AesCipherUtil> firstProvider,
      Provider<PinEncryptor> secondProvider, Provider<ErrorWrapper> repository) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.repository = repository;
  }

  @Override
  public PinRepositoryImpl get() {
    // The three providers are asked left to right on each call. If one throws, the later ones are
    // not asked and nothing is built.
    return newInstance(firstProvider.get(), secondProvider.get(), repository.get());
  }

  public static ThreeDependencyViewModelFactory create(Provider<AesCipherUtil> firstProvider,
      Provider<PinEncryptor> secondProvider, Provider<ErrorWrapper> repository) {
    return new ThreeDependencyViewModelFactory(firstProvider, secondProvider, repository);
  }

  public static PinRepositoryImpl newInstance(AesCipherUtil firstProvider,
      PinEncryptor secondProvider, ErrorWrapper repository) {
    return new PinRepositoryImpl(firstProvider, secondProvider, repository);
  }
}
