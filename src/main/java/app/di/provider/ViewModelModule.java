package app.di.provider;

import androidx.lifecycle.j0_2;

import app.hilt.annotations.ComponentList;

import binding.Binds;
import binding.ViewModelKey;

import codegen.OriginatingElement;

import components.FeatureFlagComponent;
import components.ViewModelComponent;

import di.markers.BindingMarker;
import di.markers.ComponentSpec;
import di.markers.MethodMarker;

import viewmodel.Scope;

/**
 * Only groups the two nested binding holders for SelneNixViewModel. Its private constructor
 * prevents instantiation.
 */
@OriginatingElement(
    topLevelClass = SelneNixViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @ComponentSpec
  @ComponentList(FeatureFlagComponent.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @BindingMarker
    @Binds
    @ViewModelKey(SelneNixViewModel.class)
    @Scope.Marker
    public static boolean provideFlag() {
      return true;
    }
  }

  @ComponentSpec
  @ComponentList(ViewModelComponent.class)
  public abstract static class ViewModelBinding {
    private ViewModelBinding() {
    }

    @MethodMarker
    @Binds
    @ViewModelKey(SelneNixViewModel.class)
    @Scope
    public abstract j0_2 bindViewModel(SelneNixViewModel viewModel);
  }
}
