/*
 * Dagger factory for the Boolean bound under Hilt's view-model key-set qualifier. Every create
 * call returns one shared instance, and each get asks ViewModelModule.FeatureFlagProvider, whose
 * isEnabled returns true.
 */
package app.di.providers2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class HiltKeySetProvider implements Factory<Boolean> {
   public static HiltKeySetProvider create() {
      return HiltKeySetProvider.InstanceHolder.getInstance();
   }

   public static boolean isKeySetEnabled() {
      return ViewModelModule.FeatureFlagProvider.isEnabled();
   }

   @Override
   public Boolean get() {
      return isKeySetEnabled();
   }

   // Holder idiom: the JVM creates INSTANCE when this class is first used, which happens on the
   // first create call.
   private static final class InstanceHolder {
      private static final HiltKeySetProvider INSTANCE = new HiltKeySetProvider();

      static HiltKeySetProvider getInstance() {
         return INSTANCE;
      }
   }
}
