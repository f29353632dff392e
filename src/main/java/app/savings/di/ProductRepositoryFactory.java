/*
 * Dagger factory producing ProductRepositoryImpl from a ProductApiService, a TokenApi and an
 * ErrorWrapper. get calls each provider once and passes the results to newInstance in constructor
 * order. Nothing is cached here, so every get yields a new repository.
 */
package app.savings.di;

import com.prinonia.businessapp.savings.data.remote.product.ProductApiService;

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
public final class ProductRepositoryFactory implements Factory<ProductRepositoryImpl> {
	private final Provider<ProductApiService> apiServiceProvider;
	/**
	 * Supplies the TokenApi that the constructor takes as mapper, between the api service and the
	 * ErrorWrapper.
	 */
	private final Provider<TokenApi> mapperProvider;
	private final Provider<ErrorWrapper> dispatcherProvider;

	public ProductRepositoryFactory(Provider<ProductApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.mapperProvider = mapperProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Static entry point that only stores the providers; no dependency is fetched until get.
	 */
	public static ProductRepositoryFactory create(Provider<ProductApiService> apiServiceProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new ProductRepositoryFactory(apiServiceProvider, mapperProvider, dispatcherProvider);
	}

	public static ProductRepositoryImpl newInstance(ProductApiService apiService, TokenApi mapper, ErrorWrapper errorMapper) {
		return new ProductRepositoryImpl(apiService, mapper, errorMapper);
	}

	@Override
	public ProductRepositoryImpl get() {
		return newInstance(apiServiceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
	}
}
