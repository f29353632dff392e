/*
 * Builds a SavingsTypeViewModel for dependency injection. The constructor or create stores three
 * providers, and each get() resolves them and passes the results to newInstance in constructor
 * order. newInstance can also be called directly with already-resolved dependencies.
 */
package app.repository;

import api.session.EventApi;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.session.api.SessionStore;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<SavingsTypeViewModel> {
    /**
     * Supplies the session store, which becomes the view model's first argument and is called
     * repository in newInstance.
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

    public static SavingsTypeViewModel newInstance(
        SessionStore repository,
        EventApi logger,
        DispatcherProvider clock
    ) {
        return new SavingsTypeViewModel(repository, logger, clock);
    }

    @Override
    public SavingsTypeViewModel get() {
        // Each call resolves all three providers anew, because this factory keeps no built
        // instance.
        return newInstance(sourceProvider.get(), loggerProvider.get(), clockProvider.get());
    }
}
