/*
 * Hilt module with no bindings of its own; installing it in the activity-retained component pulls
 * in ReferralDataModule's bindings there.
 */
package app.referral.di;

import dagger.Module;

/**
 * Hilt module that installs {@link ReferralDataModule}.
 */
@Module(includes = ReferralDataModule.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReferralDataModule.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class ReferralApiModule {
    public ReferralApiModule() {
    }
}
