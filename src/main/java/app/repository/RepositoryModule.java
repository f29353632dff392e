package app.repository;

import androidx.lifecycle.ViewModel;

import dagger.Provides;
import dagger.Module;
import dagger.Binds;

import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Module that contributes a {@link ViewModel} into a map in a component.
 * <p>
 */
@OriginatingElement(
    topLevelClass = SavingsTypeViewModel.class
)
public final class RepositoryModule {
    /**
     * Only holds the nested binding declarations and is never instantiated.
     */
    private RepositoryModule() {
    }

    /**
     * Contributes the key set entry for the view model; always enabled.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class RepositoryEnabled {
        private RepositoryEnabled() {
        }

        // Returns a constant, so the key set entry for SavingsTypeViewModel is always present;
        // RepositoryKeySet reads this value.
        @Provides
        @IntoMap
        @LazyClassKey(SavingsTypeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    /**
     * Binds the view model into the view model map.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class RepositoryBindings {
        private RepositoryBindings() {
        }

        // Has no body; it only declares that a SavingsTypeViewModel goes into the map under its
        // own class key.
        @Binds
        @IntoMap
        @LazyClassKey(SavingsTypeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SavingsTypeViewModel vm);
    }
}
