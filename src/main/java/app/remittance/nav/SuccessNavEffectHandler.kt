package app.remittance.nav

import android.app.Activity
import remittance.success.ScreenEffect

/** The success step's navigation: "back to home" finishes the remittance activity. */
class SuccessNavEffectHandler(private val activity: Activity) : (ScreenEffect.Navigation) -> Unit {
    override fun invoke(navigationEffect: ScreenEffect.Navigation) {
        // Next is the only effect handled; it ends the whole activity and does not navigate inside
        // it.
        when (navigationEffect) {
            is ScreenEffect.Navigation.Next -> activity.finish()
        }
    }
}
