package app.referral.di;

import di.markers.h_2;

/**
 * Hilt module that installs {@link ReferralReportModule}.
 */
@h_2(includes = ReferralReportModule.class)
@aj0.a_2(topLevelClass = ReferralReportModule.class)
@ki0.e_2(mi0.b_2.class)
public final class ReferralReportApiModule {
    /**
     * Holds no state; it only carries annotations that include ReferralReportModule.
     */
    public ReferralReportApiModule() {
    }
}
