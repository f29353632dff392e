package app.referral.di;

import di.markers.h_2;

/**
 * Hilt module that installs {@link ReferralDataModule}.
 */
@h_2(includes = ReferralDataModule.class)
@aj0.a_2(topLevelClass = ReferralDataModule.class)
@ki0.e_2(mi0.b_2.class)
public final class ReferralApiModule {
    /**
     * Holds no state; it only carries annotations that include ReferralDataModule.
     */
    public ReferralApiModule() {
    }
}
