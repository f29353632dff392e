package campaign.details;

import androidx.lifecycle.ViewModel;

import di.markers.BindingMarker;
import di.markers.ComponentSpec;
import di.markers.MethodMarker;

import app.hilt.annotations.ComponentList;

import codegen.OriginatingElement;

import components.KeySetComponent;
import components.ViewModelComponent;

import lifecycle.HiltViewModelMap;

import multibindings.ClassKey;
import multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = DetailsViewModel.class
)
public final class ViewModelBindingModule {
  private ViewModelBindingModule() {
  }

  @ComponentSpec
  @ComponentList(KeySetComponent.class)
  public static final class LifecycleEnabledModule {
    private LifecycleEnabledModule() {
    }

    /**
     * Adds DetailsViewModel's class as a KeySet entry in KeySetComponent. The value is always
     * true.
     */
    @HiltViewModelMap.KeySet
    @BindingMarker
    @IntoMap
    @ClassKey(DetailsViewModel.class)
    public static boolean isEnabled() {
      return true;
    }
  }

  @ComponentSpec
  @ComponentList(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    /**
     * Puts DetailsViewModel into the ViewModel map under its class key. This key must match the
     * ClassKey above.
     */
    @HiltViewModelMap
    @MethodMarker
    @IntoMap
    @ClassKey(DetailsViewModel.class)
    public abstract ViewModel bindViewModel(DetailsViewModel viewModel);
  }
}
