/*
 * Holds two Hilt modules keyed by PromoBannerDetailsViewModel's class. One binds the view model
 * into the Hilt view model map for ViewModelComponent; the other adds a true entry to the matching
 * key set for ActivityRetainedComponent. Both use LazyClassKey, so the class itself is the map
 * key.
 */
package promobanner;

import androidx.lifecycle.ViewModel;
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PromoBannerDetailsViewModel.class)
public final class ViewModelModule {
    private ViewModelModule() {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBuilderModule {
        private ViewModelBuilderModule() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(PromoBannerDetailsViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel createViewModel(PromoBannerDetailsViewModel viewmodel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(PromoBannerDetailsViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Constant true, which ViewModelKeySetProvider returns as the key-set value.
            return true;
        }
    }
}
