/*
 * Maps acknowledgement navigation effects onto navController: NavigateNext passes a callback that
 * opens the customer input route for partner to the hide extension on sheetState, and NavigateBack
 * pops the back stack. The constructor values stay fixed, so every effect one handler receives
 * uses the same partner, sheet and controller.
 */
package app.remittance.nav

import acknowledgement.AcknowledgementContract
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remit.model.Partner
import androidx.compose.material.ModalBottomSheetState

internal class RemittanceNavEffectHandler(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val sheetState: ModalBottomSheetState,
    private val partner: Partner,
) {
    /**
     * NavigateNext goes through sheetState.hide inside a launched coroutine; NavigateBack calls
     * navController.popBackStack() directly and never touches sheetState.
     */
    operator fun invoke(navigationEffect: AcknowledgementContract.Effect.NavigationEffect) {
        when (navigationEffect) {
            is AcknowledgementContract.Effect.NavigationEffect.NavigateNext -> {
                // A coroutine is launched here because NavigateCoroutine.invoke suspends, while
                // this invoke does not.
                scope.launch {
                    NavigateCoroutine(sheetState, navController, partner).invoke()
                }
            }

            is AcknowledgementContract.Effect.NavigationEffect.NavigateBack -> {
                navController.popBackStack()
            }
        }
    }
}
