package app.remittance.nav

import app.shared.util.hide
import gc.w_2
import remit.model.Partner
import t3.m3_2

internal class NavigateCoroutine(
    private val sheetState: m3_2,
    private val navController: w_2,
    private val partner: Partner,
) {
    /**
     * Navigation to customer input is passed to hide as its callback.
     */
    suspend operator fun invoke() = sheetState.hide(NavigateCallback(navController, partner))
}
