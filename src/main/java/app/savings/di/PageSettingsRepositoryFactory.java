/*
 * Dagger factory producing PageSettingsRepositoryImpl from six dependencies: a Context, the
 * PageSettingsApiService, a SavingsPreferenceSource, a CorePreferenceContract, a TokenApi and an
 * ErrorWrapper. The QualifierMetadata names Hilt's ApplicationContext qualifier, and the Context
 * is the only dependency of that type, so it comes from the application-context binding. get reads
 * each provider once per call and passes the values to newInstance in that order. The factory
 * keeps no instance, so each get builds a new repository.
 */
package app.savings.di;

import android.content.Context;

import com.prinonia.businessapp.savings.data.remote.pagesettings.PageSettingsApiService;

import api.session.TokenApi;

import preference.SavingsPreferenceSource;
import javax.inject.Provider;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PageSettingsRepositoryFactory implements Factory<PageSettingsRepositoryImpl> {
	/**
	 * Bound under the ApplicationContext qualifier named in the class metadata, so it is the
	 * application context rather than an activity's.
	 */
	private final Provider<Context> contextProvider;
	private final Provider<PageSettingsApiService> apiServiceProvider;
	/**
	 * Supplies the SavingsPreferenceSource passed to the constructor as cache.
	 */
	private final Provider<SavingsPreferenceSource> cacheProvider;
	private final Provider<CorePreferenceContract> sessionProvider;
	private final Provider<TokenApi> mapperProvider;
	/**
	 * Supplies the ErrorWrapper passed as errorMapper, the last constructor argument.
	 */
	private final Provider<ErrorWrapper> dispatcherProvider;

	public PageSettingsRepositoryFactory(Provider<Context> contextProvider, Provider<PageSettingsApiService> apiServiceProvider, Provider<SavingsPreferenceSource> cacheProvider, Provider<CorePreferenceContract> sessionProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.contextProvider = contextProvider;
		this.apiServiceProvider = apiServiceProvider;
		this.cacheProvider = cacheProvider;
		this.sessionProvider = sessionProvider;
		this.mapperProvider = mapperProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static PageSettingsRepositoryFactory create(Provider<Context> contextProvider, Provider<PageSettingsApiService> apiServiceProvider, Provider<SavingsPreferenceSource> cacheProvider, Provider<CorePreferenceContract> sessionProvider, Provider<TokenApi> mapperProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new PageSettingsRepositoryFactory(contextProvider, apiServiceProvider, cacheProvider, sessionProvider, mapperProvider, dispatcherProvider);
	}

	/**
	 * All six parameters are positional, so changing their order requires the matching change in
	 * get.
	 */
	public static PageSettingsRepositoryImpl newInstance(Context context, PageSettingsApiService apiService, SavingsPreferenceSource cache, CorePreferenceContract session, TokenApi mapper, ErrorWrapper errorMapper) {
		return new PageSettingsRepositoryImpl(context, apiService, cache, session, mapper, errorMapper);
	}

	@Override
	public PageSettingsRepositoryImpl get() {
		return newInstance(contextProvider.get(), apiServiceProvider.get(), cacheProvider.get(), sessionProvider.get(), mapperProvider.get(), dispatcherProvider.get());
	}
}
