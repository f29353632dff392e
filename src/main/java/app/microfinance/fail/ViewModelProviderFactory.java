/*
 * Dagger factory that assembles ZalviViaViewModel from a page use case, an event use case, the
 * session store, a dispatcher provider, an error String and a SavedStateHandle. Each input has its
 * own provider, and get asks all six for values and passes them to the static newInstance, which
 * calls the view-model constructor. Because each provider is resolved per call, two view models
 * share an input only if that provider itself returns the same object.
 */
package app.microfinance.fail;

import androidx.lifecycle.SavedStateHandle;

import app.microfinance.pages.GetZalviViaPageUseCase;

import app.domain.usecases.SetEventUseCase;

import api.session.SessionStore;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new ZalviViaViewModel on each get call. The metadata records the
 * GenericErrorMessage qualifier on the error String.
 */
@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@ScopeMetadata
public final class ViewModelProviderFactory implements Factory<ZalviViaViewModel> {
    private final Provider<GetZalviViaPageUseCase> repositoryProvider;

    private final Provider<SetEventUseCase> clientProvider;

    private final Provider<SessionStore> contextProvider;

    private final Provider<DispatcherProvider> domainProvider;

    private final Provider<String> errorProvider;

    /**
     * Resolved again on each get, so each new view model receives whatever handle this provider
     * returns at that moment.
     */
    private final Provider<SavedStateHandle> savedStateProvider;

    public ViewModelProviderFactory(Provider<GetZalviViaPageUseCase> repositoryProvider,
                                    Provider<SetEventUseCase> clientProvider, Provider<SessionStore> contextProvider,
                                    Provider<DispatcherProvider> domainProvider, Provider<String> errorProvider,
                                    Provider<SavedStateHandle> savedStateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
        this.domainProvider = domainProvider;
        this.errorProvider = errorProvider;
        this.savedStateProvider = savedStateProvider;
    }

    @Override
    public ZalviViaViewModel get() {
        // All six providers are queried on every call, in the listed order, and nothing is cached
        // in the factory.
        return newInstance(repositoryProvider.get(), clientProvider.get(), contextProvider.get(), domainProvider.get(), errorProvider.get(), savedStateProvider.get());
    }

    /**
     * Static entry point that only wraps the six providers; it does not resolve any of them.
     */
    public static ViewModelProviderFactory create(
            Provider<GetZalviViaPageUseCase> repositoryProvider,
            Provider<SetEventUseCase> clientProvider, Provider<SessionStore> contextProvider,
            Provider<DispatcherProvider> domainProvider, Provider<String> errorProvider,
            Provider<SavedStateHandle> savedStateProvider) {
        return new ViewModelProviderFactory(repositoryProvider, clientProvider, contextProvider, domainProvider, errorProvider, savedStateProvider);
    }

    public static ZalviViaViewModel newInstance(GetZalviViaPageUseCase repository,
                                                      SetEventUseCase client, SessionStore context, DispatcherProvider domain, String error,
                                                      SavedStateHandle savedState) {
        // The constructor receives the session store before the event use case, which differs from
        // newInstance's own parameter order; keep this mapping in step when either signature
        // changes.
        return new ZalviViaViewModel(repository, context, client, domain, error, savedState);
    }
}
