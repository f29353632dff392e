package app.referral.di;

import dagger.Module;

/**
 * Hilt module that installs {@link ReferralReportModule}.
 */
@Module(includes = ReferralReportModule.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReferralReportModule.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class ReferralReportApiModule {
    /**
     * Holds no state; it only carries annotations that include ReferralReportModule.
     */
    public ReferralReportApiModule() {
    }
}
