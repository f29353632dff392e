/*
 * Dagger factory producing AccountCreationRepositoryImpl from an AccountCreationApiService, a
 * CorePreferenceContract and an ErrorWrapper. Each get fetches one value per provider and forwards
 * them to newInstance, which calls the constructor with them in that order. Nothing is cached, so
 * every get builds a new repository.
 */
package app.savings.di;

import com.prinonia.businessapp.savings.data.remote.createaccount.AccountCreationApiService;

import javax.inject.Provider;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountCreationRepositoryFactory implements Factory<AccountCreationRepositoryImpl> {
	private final Provider<AccountCreationApiService> apiServiceProvider;
	private final Provider<CorePreferenceContract> sessionProvider;
	/**
	 * Feeds the ErrorWrapper that newInstance receives as errorMapper; sessionProvider likewise
	 * feeds the CorePreferenceContract.
	 */
	private final Provider<ErrorWrapper> dispatcherProvider;

	public AccountCreationRepositoryFactory(Provider<AccountCreationApiService> apiServiceProvider, Provider<CorePreferenceContract> sessionProvider, Provider<ErrorWrapper> dispatcherProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.sessionProvider = sessionProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static AccountCreationRepositoryFactory create(Provider<AccountCreationApiService> apiServiceProvider, Provider<CorePreferenceContract> sessionProvider, Provider<ErrorWrapper> dispatcherProvider) {
		return new AccountCreationRepositoryFactory(apiServiceProvider, sessionProvider, dispatcherProvider);
	}

	/**
	 * Reordering these parameters means reordering the call in get as well, since both pass values
	 * by position.
	 */
	public static AccountCreationRepositoryImpl newInstance(AccountCreationApiService apiService, CorePreferenceContract corePreference, ErrorWrapper errorMapper) {
		return new AccountCreationRepositoryImpl(apiService, corePreference, errorMapper);
	}

	@Override
	public AccountCreationRepositoryImpl get() {
		return newInstance(apiServiceProvider.get(), sessionProvider.get(), dispatcherProvider.get());
	}
}
