/*
 * Dagger factory producing DashboardRepositoryImpl. Unlike the other repository factories here,
 * its first argument is the TokenApi, followed by the DashboardApiService and the ErrorWrapper.
 * get fetches one value from each provider per call and passes them to newInstance in that order,
 * so every call builds a new repository.
 */
package app.savings.di;

import com.prinonia.businessapp.savings.data.remote.dashboard.DashboardApiService;

import api.session.TokenApi;

import javax.inject.Provider;
import app.util5.ErrorWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardRepositoryFactory implements Factory<DashboardRepositoryImpl> {
	/**
	 * Comes first because DashboardRepositoryImpl's constructor takes the TokenApi before the api
	 * service; get and newInstance keep that order.
	 */
	private final Provider<TokenApi> mapperProvider;
	private final Provider<DashboardApiService> apiServiceProvider;
	private final Provider<ErrorWrapper> dispatcherProvider;

	public DashboardRepositoryFactory(Provider<TokenApi> mapperProvider, Provider<DashboardApiService> apiServiceProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.mapperProvider = mapperProvider;
		this.apiServiceProvider = apiServiceProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static DashboardRepositoryFactory create(Provider<TokenApi> mapperProvider, Provider<DashboardApiService> apiServiceProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new DashboardRepositoryFactory(mapperProvider, apiServiceProvider, dispatcherProvider);
	}

	/**
	 * Static construction from ready values, without providers.
	 */
	public static DashboardRepositoryImpl newInstance(TokenApi mapper, DashboardApiService apiService, ErrorWrapper errorMapper) {
		return new DashboardRepositoryImpl(mapper, apiService, errorMapper);
	}

	@Override
	public DashboardRepositoryImpl get() {
		return newInstance(mapperProvider.get(), apiServiceProvider.get(), dispatcherProvider.get());
	}
}
