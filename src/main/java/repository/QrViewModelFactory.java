package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import com.prinonia.businessapp.core.data.remote.qr.QRApiService;

import app.prefs.SessionPreferenceContract;
import app.model.Device;
import app.util5.ErrorWrapper;

/**
 * Builds a new QRRepositoryImpl per get() from the session preferences, the QR API service, an
 * ErrorWrapper and a Device.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrViewModelFactory implements Factory<QRRepositoryImpl> {
  private final Provider<SessionPreferenceContract> sessionProvider;

  private final Provider<QRApiService> apiService;

  private final Provider<ErrorWrapper> repository;

  private final Provider<Device> configProvider;

  public QrViewModelFactory(Provider<SessionPreferenceContract> sessionProvider,
      Provider<QRApiService> apiService, Provider<ErrorWrapper> repository,
      Provider<Device> configProvider) {
    this.sessionProvider = sessionProvider;
    this.apiService = apiService;
    this.repository = repository;
    this.configProvider = configProvider;
  }

  @Override
  public QRRepositoryImpl get() {
    // All four providers are asked again on every call, left to right, so whether any dependency
    // is shared depends on its provider's scope.
    return newInstance(sessionProvider.get(), apiService.get(), repository.get(), configProvider.get());
  }

  public static QrViewModelFactory create(Provider<SessionPreferenceContract> sessionProvider,
      Provider<QRApiService> apiService, Provider<ErrorWrapper> repository,
      Provider<Device> configProvider) {
    return new QrViewModelFactory(sessionProvider, apiService, repository, configProvider);
  }

  /**
   * Parameter order follows the QRRepositoryImpl constructor, with the Device last. Changes there
   * must be mirrored in get and create.
   */
  public static QRRepositoryImpl newInstance(SessionPreferenceContract sessionProvider,
      QRApiService apiService, ErrorWrapper repository, Device configProvider) {
    return new QRRepositoryImpl(sessionProvider, apiService, repository, configProvider);
  }
}
