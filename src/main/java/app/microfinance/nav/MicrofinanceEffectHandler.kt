package app.microfinance.nav

import gc.w_2
import productdetails.ViewStates
import productdetails.ViewStates.ScreenError.SpecificError.FatalError
import productdetails.ViewStates.ScreenError.SpecificError.RetryableError
import productdetails.ViewStates.ScreenError.SpecificError.TimeoutError
import t3.w1_2
import yt0.i_2
import yt0.s0_2

/**
 * Maps screen errors to navController or drawerState calls; two errors match by identity,
 * RetryableError by type.
 */
class MicrofinanceEffectHandler(
    private val navController: w_2,
    private val scope: s0_2,
    private val drawerState: w1_2
) : (ViewStates.ScreenError.SpecificError) -> Unit {

    override fun invoke(navigationEffect: ViewStates.ScreenError.SpecificError) {
        when (navigationEffect) {
            FatalError -> {
                navController.w0()
            }
            TimeoutError -> {
                // n() suspends, so it runs in the given scope
                i_2.e(scope) {
                    drawerState.n()
                }
            }
            is RetryableError -> {
                // Matched with is, so every RetryableError instance takes this branch.
                navController.y0()
            }
        }
    }
}
