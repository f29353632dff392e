/*
 * Groups two Hilt modules for InternalWebBrowserViewModel. One binds the view model into the
 * ViewModel map under its class; the other adds that same class key to the key set with a constant
 * true value.
 */
package app.di.providers2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.Module;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = InternalWebBrowserViewModel.class)
public final class ViewModelModule {
   private ViewModelModule() {
   }

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class ViewModelBinding {
      private ViewModelBinding() {
      }

      /**
       * Abstract binding: Dagger supplies the implementation and puts the view model into the
       * multibound map under its class.
       */
      @Binds
      @IntoMap
      @ClassKey(InternalWebBrowserViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel bindViewModel(InternalWebBrowserViewModel viewModel);
   }

   @Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class FeatureFlagProvider {
      private FeatureFlagProvider() {
      }

      @Provides
      @IntoMap
      @ClassKey(InternalWebBrowserViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean isEnabled() {
         // This constant is the entry contributed for the class key; HiltKeySetProvider also calls
         // this method directly.
         return true;
      }
   }
}
