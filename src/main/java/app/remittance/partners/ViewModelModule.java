package app.remittance.partners;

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
    topLevelClass = AvailablePartnersViewModel.class
)
public final class ViewModelModule {
    /**
     * Only holds the nested binding declarations and is never instantiated.
     */
    private ViewModelModule() {
    }

    /**
     * Contributes the key set entry for the view model; always enabled.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class Enabled {
        private Enabled() {
        }

        // Returns a constant, so the key set entry for AvailablePartnersViewModel is always
        // present; ViewModelKeySet reads this value.
        @Provides
        @IntoMap
        @ClassKey(AvailablePartnersViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    /**
     * Binds the view model into the view model map.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindings {
        private ViewModelBindings() {
        }

        // Has no body; it only declares that an AvailablePartnersViewModel goes into the map under
        // its own class key.
        @Binds
        @IntoMap
        @ClassKey(AvailablePartnersViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AvailablePartnersViewModel vm);
    }
}
