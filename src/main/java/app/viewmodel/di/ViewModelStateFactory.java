package app.viewmodel.di;

import app.domain.usecases.SetEventUseCase;
import app.common.DispatcherProvider;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Dagger factory for {@link ZalviViaViewModel}.
 */
@pj0.e_2
@w_2
@x_2
public final class ViewModelStateFactory implements h_2<ZalviViaViewModel> {
    private final jp0.c_2<SetEventUseCase> dependencyProvider;

    private final jp0.c_2<DispatcherProvider> settingsProvider;

    /**
     * The names don't match the types: dependencyProvider supplies the SetEventUseCase and
     * settingsProvider the DispatcherProvider.
     */
    public ViewModelStateFactory(jp0.c_2<SetEventUseCase> dependencyProvider,
            jp0.c_2<DispatcherProvider> settingsProvider) {
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ViewModelStateFactory create(jp0.c_2<SetEventUseCase> dependencyProvider,
            jp0.c_2<DispatcherProvider> settingsProvider) {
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
        // Builds a new view model per call, reading both providers at that moment.
        return newInstance(this.dependencyProvider.get(), this.settingsProvider.get());
    }
}
