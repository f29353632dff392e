/*
 * Dagger factory that builds PromoBannerDetailsViewModel from three injected providers. get asks
 * each provider for an instance and passes them to newInstance, which calls the constructor, so
 * every get creates a new view model.
 */
package promobanner;

import api.session.AccountRepository;
import api.session.EventApi;
import app.common.DispatcherProvider;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelProviderFactory implements dagger.internal.Factory<PromoBannerDetailsViewModel> {
    /**
     * Providers are stored rather than instances, so values are fetched only when get builds a
     * view model.
     */
    private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

    private final javax.inject.Provider<EventApi> eventApiProvider;

    private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

    public ViewModelProviderFactory(javax.inject.Provider<AccountRepository> provider, javax.inject.Provider<EventApi> provider2,
            javax.inject.Provider<DispatcherProvider> provider3) {
        this.accountRepositoryProvider = provider;
        this.eventApiProvider = provider2;
        this.dispatcherProviderProvider = provider3;
    }

    /**
     * Static creation path that is equivalent to calling the constructor.
     */
    public static ViewModelProviderFactory provideFactory(javax.inject.Provider<AccountRepository> provider,
            javax.inject.Provider<EventApi> provider2, javax.inject.Provider<DispatcherProvider> provider3) {
        return new ViewModelProviderFactory(provider, provider2, provider3);
    }

    public static PromoBannerDetailsViewModel newInstance(AccountRepository accountRepository,
            EventApi eventApi, DispatcherProvider dispatcherProvider) {
        // The constructor takes eventApi before accountRepository, the reverse of this method's
        // parameter order; keep this mapping when changing either signature.
        return new PromoBannerDetailsViewModel(eventApi, accountRepository, dispatcherProvider);
    }

    @Override
    public PromoBannerDetailsViewModel get() {
        // Arguments are fetched in newInstance's order: repository, event API, then dispatcher
        // provider.
        return newInstance(this.accountRepositoryProvider.get(), this.eventApiProvider.get(),
                this.dispatcherProviderProvider.get());
    }
}
