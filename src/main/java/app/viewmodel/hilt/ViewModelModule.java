/*
 * Registers TransactionDetailsViewModel for Hilt view-model lookup with two Dagger modules keyed
 * by the same lazy class key. BindsModule, in the ViewModel component, binds the view model into
 * the ViewModel map. BooleanKeyModule, in the activity-retained component, puts true for that key
 * into the KeySet map. The private constructors keep the outer holder and both modules from being
 * instantiated.
 */
package app.viewmodel.hilt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = TransactionDetailsViewModel.class)
public final class ViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(TransactionDetailsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(
                TransactionDetailsViewModel transactionDetailsViewModel);

        private BindsModule() {
        }
    }

    private ViewModelModule() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class BooleanKeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(TransactionDetailsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }

        private BooleanKeyModule() {
        }
    }
}
