/*
 * Registers LinkAcknowledgementViewModel with Hilt's view model map in two parts. A module
 * installed in ViewModelComponent binds the concrete LinkAcknowledgementViewModel as a ViewModel
 * map value keyed by its class. A module installed in ActivityRetainedComponent adds a true entry
 * under the same class key to the KeySet map. The outer class only groups these modules and has a
 * private constructor.
 */
package ui.linkaccount.acknowledge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Binds {@link LinkAcknowledgementViewModel} into the {@link HiltViewModelMap}.
 */
@OriginatingElement(topLevelClass = LinkAcknowledgementViewModel.class)
public final class NotificationViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NotificationFactoryModule {
    private NotificationFactoryModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LinkAcknowledgementViewModel.class)
    public abstract ViewModel createViewModel(LinkAcknowledgementViewModel vm);
  }

  /**
   * Adds {@link LinkAcknowledgementViewModel} to the KeySet of {@link HiltViewModelMap}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NotificationFlagModule {
    private NotificationFlagModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LinkAcknowledgementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  private NotificationViewModelModule() {}
}
