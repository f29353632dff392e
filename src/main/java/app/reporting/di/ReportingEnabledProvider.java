/*
 * Dagger factory for a Boolean that delegates to FeatureFlagModule.provideReportingEnabled, which
 * returns true, so get always yields Boolean.TRUE through autoboxing.
 */
package app.reporting.di;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReportingEnabledProvider implements Factory<Boolean> {

    public static ReportingEnabledProvider create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Boolean get() {
        return isReportingEnabled();
    }

    public static boolean isReportingEnabled() {
        return ReportingModule.FeatureFlagModule.provideReportingEnabled();
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first create call, so every caller
     * shares one factory that holds no state.
     */
    private static final class InstanceHolder {
        private static final ReportingEnabledProvider INSTANCE = new ReportingEnabledProvider();

        static ReportingEnabledProvider getInstance() {
            return INSTANCE;
        }
    }
}
