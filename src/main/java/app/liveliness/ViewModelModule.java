/*
 * Registers LivelinessCheckViewModel with Hilt in two parts. ViewModelBindings adds the view model
 * to the class-keyed view model map in the ViewModel component. EnabledFlagModule adds a matching
 * true entry to the key set in the activity-retained component.
 */
package app.liveliness;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules that register {@link LivelinessCheckViewModel} with the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LivelinessCheckViewModel.class)
public final class ViewModelModule {
    private ViewModelModule() {
        // Ensure module cannot be constructed anywhere in the app.
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindings {
        private ViewModelBindings() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(LivelinessCheckViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(LivelinessCheckViewModel viewModel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(LivelinessCheckViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true; KeySetProvider.isKeySetEnabled() returns this same value.
            return true;
        }
    }
}
