/*
 * Dagger factory producing CustomerValidationRepositoryImpl from a CustomerValidationApiService, a
 * TokenApi and an ErrorWrapper. get pulls one value from each provider per call and hands them to
 * newInstance in constructor order, so each call yields a new repository.
 */
package app.savings.di;

import com.prinonia.businessapp.savings.data.remote.customervalidation.CustomerValidationApiService;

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
public final class CustomerValidationRepositoryFactory implements Factory<CustomerValidationRepositoryImpl> {
	private final Provider<CustomerValidationApiService> apiServiceProvider;
	/**
	 * Supplies the TokenApi passed as mapper; dispatcherProvider supplies the ErrorWrapper passed
	 * as errorMapper.
	 */
	private final Provider<TokenApi> mapperProvider;
	private final Provider<ErrorWrapper> dispatcherProvider;

	public CustomerValidationRepositoryFactory(Provider<CustomerValidationApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.mapperProvider = mapperProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static CustomerValidationRepositoryFactory create(Provider<CustomerValidationApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new CustomerValidationRepositoryFactory(apiServiceProvider, mapperProvider, dispatcherProvider);
	}

	public static CustomerValidationRepositoryImpl newInstance(CustomerValidationApiService apiService, TokenApi mapper, ErrorWrapper errorMapper) {
		return new CustomerValidationRepositoryImpl(apiService, mapper, errorMapper);
	}

	@Override
	public CustomerValidationRepositoryImpl get() {
		return newInstance(apiServiceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
	}
}
