package app.viewmodel.di;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Dagger factory for the key-set entry of {@link ZalviViaViewModel}.
 */
@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetProvider implements h_2<Boolean> {
    /**
     * Returns one shared instance, built only when the holder class is first loaded.
     */
    public static ViewModelKeySetProvider create() {
        return ViewModelKeySetProvider.KeySetHolder.getInstance();
    }

    /**
     * Delegates to FeatureFlagModule so both paths give the same value, which is always true.
     */
    public static boolean provideKeySet() {
        return ViewModelBindingModule.FeatureFlagModule.provideFeatureEnabled();
    }

    @Override
    public Boolean get() {
        return provideKeySet();
    }

    private static final class KeySetHolder {
        private static final ViewModelKeySetProvider INSTANCE  = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
