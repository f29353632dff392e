/*
 * Suspends in the hide extension on sheetState, giving it a NavigateCallback that opens the
 * customer input route for partner; RemittanceNavEffectHandler launches it in a coroutine.
 */
package app.remittance.nav

import app.shared.util.hide
import androidx.navigation.NavHostController
import remit.model.Partner
import androidx.compose.material.ModalBottomSheetState

internal class NavigateCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val navController: NavHostController,
    private val partner: Partner,
) {
    suspend operator fun invoke() = sheetState.hide(NavigateCallback(navController, partner))
}
