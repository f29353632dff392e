package app.di.providers2;

import androidx.lifecycle.ViewModel;

import app.hilt.annotations.ComponentList;
import components.ActivityRetainedComponent;
import components.ViewModelComponent;
import di.markers.BindingMarker;
import di.markers.ComponentSpec;
import di.markers.MethodMarker;
import lifecycle.HiltViewModelMap;
import multibindings.ClassKey;
import multibindings.IntoMap;
import processing.OriginatingElement;

/**
 * Puts the view model into the view model map under its class, and records that class key as
 * present.
 */
@OriginatingElement(topLevelClass = InternalWebBrowserViewModel.class)
public final class ViewModelModule {
   private ViewModelModule() {
   }

   /**
    * The method has no body. It only describes the map entry to generate, keyed by the view model
    * class.
    */
   @ComponentSpec
   @ComponentList(ViewModelComponent.class)
   public abstract static class ViewModelBinding {
      private ViewModelBinding() {
      }

      @MethodMarker
      @IntoMap
      @ClassKey(InternalWebBrowserViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel bindViewModel(InternalWebBrowserViewModel viewModel);
   }

   /**
    * The key-set entry belongs to the activity-retained component, and its value is always true.
    */
   @ComponentSpec
   @ComponentList(ActivityRetainedComponent.class)
   public static final class FeatureFlagProvider {
      private FeatureFlagProvider() {
      }

      @BindingMarker
      @IntoMap
      @ClassKey(InternalWebBrowserViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean isEnabled() {
         return true;
      }
   }
}
