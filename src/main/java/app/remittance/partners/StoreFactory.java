/*
 * Builds an AvailablePartnersViewModel for dependency injection. The constructor or create stores
 * three providers, and each get() call pulls one value from each and hands them to newInstance in
 * constructor order. newInstance can also be called directly with already-resolved dependencies.
 */
package app.remittance.partners;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.domain.usecases.SetEventUseCase;

import remittance.usecases.GetAvailablePartnersUseCase;

/**
 * Factory for use with {@link Provider}.
 * <p>
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreFactory implements Factory<AvailablePartnersViewModel> {
    /**
     * storeProvider yields the partners use case, configProvider the event use case and
     * handleProvider the dispatcher provider, in the view model's argument order.
     */
    private final Provider<GetAvailablePartnersUseCase> storeProvider;
    private final Provider<SetEventUseCase> configProvider;
    private final Provider<DispatcherProvider> handleProvider;

    public StoreFactory(
        Provider<GetAvailablePartnersUseCase> storeProvider,
        Provider<SetEventUseCase> configProvider,
        Provider<DispatcherProvider> handleProvider
    ) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.handleProvider = handleProvider;
    }

    public static StoreFactory create(
        Provider<GetAvailablePartnersUseCase> storeProvider,
        Provider<SetEventUseCase> configProvider,
        Provider<DispatcherProvider> handleProvider
    ) {
        return new StoreFactory(storeProvider, configProvider, handleProvider);
    }

    public static AvailablePartnersViewModel newInstance(
        GetAvailablePartnersUseCase getAvailablePartnersUseCase, SetEventUseCase setEventUseCase,
        DispatcherProvider dispatcherProvider) {
        return new AvailablePartnersViewModel(getAvailablePartnersUseCase, setEventUseCase, dispatcherProvider);
    }

    @Override
    public AvailablePartnersViewModel get() {
        // Each call resolves all three providers anew and builds a new view model, because this
        // factory keeps no instance.
        return newInstance(storeProvider.get(), configProvider.get(), handleProvider.get());
    }
}
