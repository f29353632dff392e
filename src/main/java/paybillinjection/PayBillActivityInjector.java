package paybillinjection;

import com.prinonia.businessapp.paybill.PayBillActivity;

/**
 * Entry point of the activity component that injects PayBillActivity (called by PayBillBaseActivity).
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PayBillActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PayBillActivityInjector {
    /**
     * Fills PayBillActivity's injected fields; it must run before those fields are read.
     */
    void inject(PayBillActivity activity);
}
