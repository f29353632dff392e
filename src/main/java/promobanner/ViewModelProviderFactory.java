package promobanner;

import api.session.AccountRepository;
import api.session.EventApi;
import app.common.DispatcherProvider;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
/**
 * Each get call asks every provider again, so every call builds a new view model.
 */
@pj0.e_2
@QualifierMetadata
@DaggerGenerated
public final class ViewModelProviderFactory implements pj0.h_2<PromoBannerDetailsViewModel> {
    private final jp0.c_2<AccountRepository> accountRepositoryProvider;

    private final jp0.c_2<EventApi> eventApiProvider;

    private final jp0.c_2<DispatcherProvider> dispatcherProviderProvider;

    /**
     * Provider order must match the view model's constructor order: account repository, event API,
     * dispatcher provider.
     */
    public ViewModelProviderFactory(jp0.c_2<AccountRepository> provider, jp0.c_2<EventApi> provider2,
            jp0.c_2<DispatcherProvider> provider3) {
        this.accountRepositoryProvider = provider;
        this.eventApiProvider = provider2;
        this.dispatcherProviderProvider = provider3;
    }

    public static ViewModelProviderFactory provideFactory(jp0.c_2<AccountRepository> provider,
            jp0.c_2<EventApi> provider2, jp0.c_2<DispatcherProvider> provider3) {
        return new ViewModelProviderFactory(provider, provider2, provider3);
    }

    /**
     * Builds the view model directly from ready instances, bypassing the providers.
     */
    public static PromoBannerDetailsViewModel newInstance(AccountRepository accountRepository,
            EventApi eventApi, DispatcherProvider dispatcherProvider) {
        return new PromoBannerDetailsViewModel(accountRepository, eventApi, dispatcherProvider);
    }

    @Override
    public PromoBannerDetailsViewModel get() {
        return newInstance(this.accountRepositoryProvider.get(), this.eventApiProvider.get(),
                this.dispatcherProviderProvider.get());
    }
}
