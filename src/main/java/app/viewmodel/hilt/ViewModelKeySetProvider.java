/*
 * Stateless Dagger factory giving the KeySet flag for TransactionDetailsViewModel by delegating to
 * ViewModelModule.BooleanKeyModule.provideEnabled, which returns true.
 */
package app.viewmodel.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // The primitive result is boxed to satisfy Factory<Boolean>.
        return provideKeySet();
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provideKeySet() {
        return ViewModelModule.BooleanKeyModule.provideEnabled();
    }

    /**
     * The holder defers building the one shared instance until create is first called.
     */
    private static final class InstanceHolder {
        static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }

        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
    }
}
