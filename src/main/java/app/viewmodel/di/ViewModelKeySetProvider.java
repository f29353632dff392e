/*
 * Supplies the key-set flag for ZalviViaViewModel as a Boolean factory. get() boxes
 * provideKeySet(), which reads the constant from FeatureFlagModule, and create() returns one
 * shared instance.
 */
package app.viewmodel.di;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Dagger factory for the key-set entry of {@link ZalviViaViewModel}.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    public static ViewModelKeySetProvider create() {
        return ViewModelKeySetProvider.KeySetHolder.getInstance();
    }

    public static boolean provideKeySet() {
        return ViewModelBindingModule.FeatureFlagModule.provideFeatureEnabled();
    }

    @Override
    public Boolean get() {
        return provideKeySet();
    }

    /**
     * INSTANCE is created the first time create() loads this holder class, and JVM class
     * initialization makes that happen exactly once; the factory is stateless, so one copy serves
     * every caller.
     */
    private static final class KeySetHolder {
        private static final ViewModelKeySetProvider INSTANCE  = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
