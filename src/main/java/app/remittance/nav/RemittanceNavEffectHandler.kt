package app.remittance.nav

import acknowledgement.AcknowledgementContract
import gc.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remit.model.Partner
import t3.m3_2

private class RemittanceNavEffectHandler(
    private val scope: CoroutineScope,
    private val navController: w_2,
    private val sheetState: m3_2,
    private val partner: Partner,
) {
    /**
     * NavigateNext goes through sheetState.hide inside a launched coroutine; NavigateBack calls
     * navController.w0() directly and never touches sheetState.
     */
    operator fun invoke(navigationEffect: AcknowledgementContract.Effect.Navigation) {
        when (navigationEffect) {
            is AcknowledgementContract.Effect.Navigation.NavigateNext -> {
                scope.launch {
                    NavigateCoroutine(sheetState, navController, partner).invoke()
                }
            }

            is AcknowledgementContract.Effect.Navigation.NavigateBack -> {
                navController.w0()
            }
        }
    }
}
