package app.reporting.submitted;

import androidx.lifecycle.ViewModel;

import dagger.Provides;
import dagger.Module;
import dagger.Binds;

import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Module that contributes a {@link ViewModel} into a map in a component.
 * <p>
 */
@OriginatingElement(
    topLevelClass = SubmittedViewModel.class
)
public final class SavedStateModule {
    /**
     * Only holds the nested binding declarations and is never instantiated.
     */
    private SavedStateModule() {
    }

    /**
     * Contributes the key set entry for the view model; always enabled.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class SavedStateEnabled {
        private SavedStateEnabled() {
        }

        // Returns a constant, so the key set entry for SubmittedViewModel is always present;
        // SavedStateKeySet reads this value.
        @Provides
        @IntoMap
        @ClassKey(SubmittedViewModel.class)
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
    public abstract static class SavedStateBindings {
        private SavedStateBindings() {
        }

        // Has no body; it only declares that a SubmittedViewModel goes into the map under its own
        // class key.
        @Binds
        @IntoMap
        @ClassKey(SubmittedViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SubmittedViewModel vm);
    }
}
