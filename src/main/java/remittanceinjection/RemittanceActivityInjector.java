package remittanceinjection;

import com.prinonia.businessapp.remittance.RemittanceActivity;

/**
 * Entry point of the activity component that injects RemittanceActivity (called by RemittanceBaseActivity).
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RemittanceActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RemittanceActivityInjector {
    void inject(RemittanceActivity activity);
}
