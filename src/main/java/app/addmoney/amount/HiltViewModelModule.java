/*
 * Registers AddMoneyAmountViewModel with Hilt's view model machinery through two nested Dagger
 * modules. One binds the class into the ViewModel map of the ViewModelComponent. The other adds
 * its class key to the key set of the ActivityRetainedComponent. Both entries use the same lazy
 * class key for AddMoneyAmountViewModel.
 */
package app.addmoney.amount;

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

@OriginatingElement(topLevelClass = AddMoneyAmountViewModel.class)
public final class HiltViewModelModule {
    /**
     * The private constructor keeps this holder from being instantiated; it only groups the two
     * modules.
     */
    private HiltViewModelModule() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBinding {
        private ViewModelBinding () {}

        @Binds
        @IntoMap
        @LazyClassKey(AddMoneyAmountViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel createViewModel(AddMoneyAmountViewModel viewModel);
    }
    
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelFeatureFlag {
        private ViewModelFeatureFlag() {}

        @Provides
        @IntoMap
        @LazyClassKey(AddMoneyAmountViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }
}
