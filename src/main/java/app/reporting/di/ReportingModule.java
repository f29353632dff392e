/*
 * Groups two Hilt modules keyed by ReportingViewModel.class. One binds the view model into the
 * Hilt view model map in the ViewModelComponent. The other contributes a boolean into a map under
 * the HiltViewModelMap.KeySet qualifier in the ActivityRetainedComponent. The outer class only
 * holds them, and its private constructor blocks instances.
 */
package app.reporting.di;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.reporting.ReportingViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Provides;
import dagger.Module;
import dagger.Binds;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(topLevelClass = ReportingViewModel.class)
public final class ReportingModule {
    private ReportingModule() {}

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        @Binds
        @IntoMap
        @ClassKey(ReportingViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ReportingViewModel impl);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {}

        @Provides
        @IntoMap
        @ClassKey(ReportingViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideReportingEnabled() {
            // Constant true, the same value ReportingEnabledProvider hands out from get.
            return true;
        }
    }
}
