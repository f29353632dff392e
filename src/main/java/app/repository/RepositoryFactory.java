package app.repository;

import api.session.EventApi;

import app.common.DispatcherProvider;

import app.di.core.Provider;

import app.di.internal.GeneratedCode;
import app.di.internal.InstanceFactory;
import app.di.internal.QualifierInfo;
import app.di.internal.ScopeInfo;

import app.session.api.SessionStore;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@GeneratedCode
@QualifierInfo
@ScopeInfo
public final class RepositoryFactory implements InstanceFactory<SavingsTypeViewModel> {
    /**
     * The providers are kept unresolved; get() fetches from each of them on every call.
     */
    private final Provider<SessionStore> sourceProvider;
    private final Provider<EventApi> loggerProvider;
    private final Provider<DispatcherProvider> clockProvider;

    public RepositoryFactory(
        Provider<SessionStore> sourceProvider,
        Provider<EventApi> loggerProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
    }

    public static RepositoryFactory create(
        Provider<SessionStore> sourceProvider,
        Provider<EventApi> loggerProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        return new RepositoryFactory(sourceProvider, loggerProvider, clockProvider);
    }

    /**
     * Arguments pass straight through in the SavingsTypeViewModel constructor order: session
     * store, event API, dispatcher provider.
     */
    public static SavingsTypeViewModel newInstance(
        SessionStore repository,
        EventApi logger,
        DispatcherProvider clock
    ) {
        return new SavingsTypeViewModel(repository, logger, clock);
    }

    @Override
    public SavingsTypeViewModel get() {
        // Builds a new SavingsTypeViewModel on every call; each provider decides whether its
        // dependency is new or shared.
        return newInstance(sourceProvider.get(), loggerProvider.get(), clockProvider.get());
    }
}
