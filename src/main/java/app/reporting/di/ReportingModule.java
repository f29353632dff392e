package app.reporting.di;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.reporting.ReportingViewModel;

import app.hilt.annotations.ComponentList;

import codegen.Originating;

import components.RetainedScopeComponent;
import components.ViewModelScopeComponent;

import di.markers.BindingMarker;
import di.markers.ComponentSpec;
import di.markers.MethodMarker;

import multibindings.ClassMapKey;
import multibindings.MapEntry;

import viewmodels.ViewModelMap;

@Originating(topLevelClass = ReportingViewModel.class)
public final class ReportingModule {
    private ReportingModule() {}

    @ComponentSpec
    @ComponentList({ViewModelScopeComponent.class})
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        @MethodMarker
        @MapEntry
        @ClassMapKey(ReportingViewModel.class)
        @ViewModelMap
        public abstract ViewModel bindViewModel(ReportingViewModel impl);
    }

    @ComponentSpec
    @ComponentList({RetainedScopeComponent.class})
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {}

        @BindingMarker
        @MapEntry
        @ClassMapKey(ReportingViewModel.class)
        @ViewModelMap.Keys
        public static boolean provideReportingEnabled() {
            return true;
        }
    }
}
