/*
 * Registers ZalviViaViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule, installed in the ViewModel component, maps the view-model class to its ViewModel
 * binding. BooleanKeyModule, installed in the activity-retained component, adds the same class key
 * with the value true to the KeySet map. Both entries use the same LazyClassKey, so the two maps
 * line up, and the private constructors stop the holder and both modules from being instantiated.
 */
package app.microfinance.fail;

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

@OriginatingElement(topLevelClass = ZalviViaViewModel.class)
public final class HiltModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(ZalviViaViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ZalviViaViewModel zalviViaViewModel);

        private BindsModule() {
        }
    }

    private HiltModule() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class BooleanKeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ZalviViaViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }

        private BooleanKeyModule() {
        }
    }
}
