/*
 * Dagger factory producing SummaryRepositoryImpl from a SummaryApiService, a TokenApi and an
 * ErrorWrapper. get calls each provider once and passes the results to newInstance in constructor
 * order. Nothing is cached, so every get yields a new repository.
 */
package app.savings.di;

import com.prinonia.businessapp.savings.data.remote.summary.SummaryApiService;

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
public final class SummaryRepositoryFactory implements Factory<SummaryRepositoryImpl> {
	private final Provider<SummaryApiService> apiServiceProvider;
	/**
	 * Supplies the TokenApi that the constructor takes as mapper, between the api service and the
	 * ErrorWrapper.
	 */
	private final Provider<TokenApi> mapperProvider;
	private final Provider<ErrorWrapper> dispatcherProvider;

	public SummaryRepositoryFactory(Provider<SummaryApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.mapperProvider = mapperProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static SummaryRepositoryFactory create(Provider<SummaryApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new SummaryRepositoryFactory(apiServiceProvider, mapperProvider, dispatcherProvider);
	}

	/**
	 * Builds the repository straight from ready values, bypassing the providers that get would
	 * read.
	 */
	public static SummaryRepositoryImpl newInstance(SummaryApiService apiService, TokenApi mapper, ErrorWrapper errorMapper) {
		return new SummaryRepositoryImpl(apiService, mapper, errorMapper);
	}

	@Override
	public SummaryRepositoryImpl get() {
		return newInstance(apiServiceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
	}
}
