package app.microfinance.nav

import android.app.Activity
import app.microfinance.fail.ZalviViaContract

class FinishOnNavigationEffect(private val activity: Activity) {
    
    fun handleNavigationEffect(navigationEffect: ZalviViaContract.ZalviViaEffect.ZalviViaEffectBase) {
        // ZalviViaEffectObject finishes the activity outright instead of popping back one
        // destination.
        when (navigationEffect) {
            is ZalviViaContract.ZalviViaEffect.ZalviViaEffectBase.ZalviViaEffectObject -> {
                activity.finish()
            }
        }
    }
}
