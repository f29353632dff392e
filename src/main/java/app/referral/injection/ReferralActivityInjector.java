/*
 * Entry point, installed in the activity component, through which Hilt injects a
 * ReferralActivity's fields by calling inject().
 */
package app.referral.injection;

import com.prinonia.businessapp.referral.ReferralActivity;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ReferralActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(value = dagger.hilt.android.components.ActivityComponent.class)
public interface ReferralActivityInjector {
  void inject(ReferralActivity activity);
}
