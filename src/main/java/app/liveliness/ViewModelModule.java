package app.liveliness;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules that register {@link LivelinessCheckViewModel} with the view model map.
 */
@aj0.a_2(topLevelClass = LivelinessCheckViewModel.class)
public final class ViewModelModule {
    /**
     * Never instantiated. The class only holds the nested modules below.
     */
    private ViewModelModule() {
        // Ensure module cannot be constructed anywhere in the app.
    }

    @dagger.Module
    @ki0.e_2(mi0.f_2.class)
    public abstract static class ViewModelBindings {
        private ViewModelBindings() {
        }

        @dagger.Binds
        @rj0.d_2
        @rj0.f_2(LivelinessCheckViewModel.class)
        @si0.f_2
        public abstract ViewModel bindViewModel(LivelinessCheckViewModel viewModel);
    }

    @dagger.Module
    @ki0.e_2(mi0.b_2.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        /**
         * Always true, so LivelinessCheckViewModel is always present in the key set that
         * KeySetProvider exposes.
         */
        @dagger.Provides
        @rj0.d_2
        @rj0.f_2(LivelinessCheckViewModel.class)
        @si0.f_2.a_2
        public static boolean isEnabled() {
            return true;
        }
    }
}
