package app.reporting.submitted;

import androidx.lifecycle.ViewModel;

import di.markers.BindingMarker;
import di.markers.ComponentSpec;
import di.markers.MethodMarker;

import app.codegen.Origin;
import app.di.multibindings.MapContribution;
import app.di.multibindings.TypeKey;
import app.hilt.annotations.ComponentList;
import app.hilt.components.KeySetComponent;
import app.hilt.components.ViewModelBindingComponent;
import app.hilt.lifecycle.ViewModelMapBinding;

/**
 * Module that contributes a {@link ViewModel} into a map in a component.
 * <p>
 */
@Origin(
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
    @ComponentSpec
    @ComponentList({KeySetComponent.class})
    public static final class SavedStateEnabled {
        private SavedStateEnabled() {
        }

        // Returns a constant, so the key set entry for SubmittedViewModel is always present;
        // SavedStateKeySet reads this value.
        @BindingMarker
        @MapContribution
        @TypeKey(SubmittedViewModel.class)
        @ViewModelMapBinding.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    /**
     * Binds the view model into the view model map.
     */
    @ComponentSpec
    @ComponentList({ViewModelBindingComponent.class})
    public abstract static class SavedStateBindings {
        private SavedStateBindings() {
        }

        // Has no body; it only declares that a SubmittedViewModel goes into the map under its own
        // class key.
        @MethodMarker
        @MapContribution
        @TypeKey(SubmittedViewModel.class)
        @ViewModelMapBinding
        public abstract ViewModel bindViewModel(SubmittedViewModel vm);
    }
}
