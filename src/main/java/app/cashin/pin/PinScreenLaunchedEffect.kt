package app.cashin.pin

import kotlinx.coroutines.CoroutineScope
import t3.m3_2

class PinScreenLaunchedEffect(private val sheetState: m3_2) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs sheetState.n() in the caller's coroutine, so invoke returns only after n() finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.n()
    }
}
