package app.repository;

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
    @ComponentSpec
    @ComponentList({KeySetComponent.class})
    public static final class RepositoryEnabled {
        private RepositoryEnabled() {
        }

        // Returns a constant, so the key set entry for SavingsTypeViewModel is always present;
        // RepositoryKeySet reads this value.
        @BindingMarker
        @MapContribution
        @TypeKey(SavingsTypeViewModel.class)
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
    public abstract static class RepositoryBindings {
        private RepositoryBindings() {
        }

        // Has no body; it only declares that a SavingsTypeViewModel goes into the map under its
        // own class key.
        @MethodMarker
        @MapContribution
        @TypeKey(SavingsTypeViewModel.class)
        @ViewModelMapBinding
        public abstract ViewModel bindViewModel(SavingsTypeViewModel vm);
    }
}
