/*
 * Builds a SubmittedViewModel for dependency injection from two stored providers. get() resolves
 * both and passes them to newInstance, which can also be called directly with resolved
 * dependencies.
 */
package app.reporting.submitted;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.domain.usecases.SetEventUseCase;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheFactory implements Factory<SubmittedViewModel> {
    /**
     * Supplies the event use case, which becomes the view model's first constructor argument.
     */
    private final Provider<SetEventUseCase> cacheProvider;
    private final Provider<DispatcherProvider> clockProvider;

    public CacheFactory(
        Provider<SetEventUseCase> cacheProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheFactory create(
        Provider<SetEventUseCase> cacheProvider,
        Provider<DispatcherProvider> clockProvider
    ) {
        return new CacheFactory(cacheProvider, clockProvider);
    }

    public static SubmittedViewModel newInstance(
        SetEventUseCase caches,
        DispatcherProvider clock
    ) {
        return new SubmittedViewModel(caches, clock);
    }

    @Override
    public SubmittedViewModel get() {
        // Each call resolves both providers and returns a new view model, since nothing is cached
        // in this factory.
        return newInstance(cacheProvider.get(), clockProvider.get());
    }
}
