/*
 * Dagger factory for the Boolean entry that marks UploadCustomerDocumentsViewModel in the Hilt
 * view-model key set. It is a lazily created singleton whose value comes straight from
 * ViewModelModule.EnabledModule.provideEnabled, which returns true.
 */
package ui.customerdocuments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Returns the shared instance, created on first access through the holder class.
   */
  public static ViewModelKeySetProvider create() {
    return ViewModelKeySetProvider.Holder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ViewModelModule.EnabledModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  private static final class Holder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
