/*
 * Stateless Dagger factory returning the KeySet flag for ZalviViaViewModel by delegating to
 * HiltModule.BooleanKeyModule.provideEnabled, which always yields true.
 */
package app.microfinance.fail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxes the primitive true into a Boolean to meet the Factory contract.
        return provideKeySet();
    }

    public static KeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provideKeySet() {
        return HiltModule.BooleanKeyModule.provideEnabled();
    }

    /**
     * Lazily built single instance shared by every create call.
     */
    private static final class InstanceHolder {
        static KeySetProvider getInstance() {
            return INSTANCE;
        }

        private static final KeySetProvider INSTANCE = new KeySetProvider();
    }
}
