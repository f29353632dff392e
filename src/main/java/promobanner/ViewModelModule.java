package promobanner;

import androidx.lifecycle.ViewModel;
@aj0.a_2(topLevelClass = PromoBannerDetailsViewModel.class)
public final class ViewModelModule {
    /**
     * Holds nested modules only, so it is never instantiated.
     */
    private ViewModelModule() {
    }

    @ii0.h_2
    @ki0.e_2(mi0.f_2.class)
    public abstract static class ViewModelBuilderModule {
        private ViewModelBuilderModule() {
        }

        @ii0.a_2
        @rj0.d_2
        @rj0.f_2(PromoBannerDetailsViewModel.class)
        @si0.f_2
        public abstract ViewModel createViewModel(PromoBannerDetailsViewModel viewmodel);
    }

    @ii0.h_2
    @ki0.e_2(mi0.b_2.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @ii0.i_2
        @rj0.d_2
        @rj0.f_2(PromoBannerDetailsViewModel.class)
        @si0.f_2.a_2
        public static boolean isEnabled() {
            // Always true, so this view model's key is always present in the set.
            return true;
        }
    }
}
