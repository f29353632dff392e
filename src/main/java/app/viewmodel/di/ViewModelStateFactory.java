/*
 * Builds ZalviViaViewModel for the injector from a SetEventUseCase provider and a
 * DispatcherProvider provider. get() takes one value from each provider and passes them to the
 * static newInstance. Both create() and newInstance() can also be called directly, without the
 * injector. The two provider fields are set once in the constructor.
 */
package app.viewmodel.di;

import app.domain.usecases.SetEventUseCase;
import app.common.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Dagger factory for {@link ZalviViaViewModel}.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelStateFactory implements Factory<ZalviViaViewModel> {
    private final javax.inject.Provider<SetEventUseCase> dependencyProvider;

    private final javax.inject.Provider<DispatcherProvider> settingsProvider;

    public ViewModelStateFactory(javax.inject.Provider<SetEventUseCase> dependencyProvider,
            javax.inject.Provider<DispatcherProvider> settingsProvider) {
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ViewModelStateFactory create(javax.inject.Provider<SetEventUseCase> dependencyProvider,
            javax.inject.Provider<DispatcherProvider> settingsProvider) {
        return new ViewModelStateFactory(dependencyProvider, settingsProvider);
    }

    /**
     * Argument order must match ZalviViaViewModel's constructor: use case first, dispatcher
     * second.
     */
    public static ZalviViaViewModel newInstance(SetEventUseCase setEventUseCase,
            DispatcherProvider dispatcherProvider) {
        return new ZalviViaViewModel(setEventUseCase, dispatcherProvider);
    }

    @Override
    public ZalviViaViewModel get() {
        // Each call queries both providers again and returns a new view model, so repeated get()
        // calls never share an instance from this factory.
        return newInstance(this.dependencyProvider.get(), this.settingsProvider.get());
    }
}
