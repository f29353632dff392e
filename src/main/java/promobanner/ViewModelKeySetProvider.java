/*
 * Dagger factory that supplies the Boolean key-set entry for the view model map by delegating to
 * EnabledFlagModule.isEnabled, which returns true.
 */
package promobanner;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements dagger.internal.Factory<Boolean> {

    private static final class KeySetHolder {

        /**
         * Created when KeySetHolder is first loaded, so every create call returns this one
         * stateless instance.
         */
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ViewModelKeySetProvider create() {
        return KeySetHolder.getInstance();
    }

    public static boolean provide() {
        return ViewModelModule.EnabledFlagModule.isEnabled();
    }

    @Override
    public Boolean get() {
        // Each call delegates again, and nothing is cached.
        return provide();
    }
}
