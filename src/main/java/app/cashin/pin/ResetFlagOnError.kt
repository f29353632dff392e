/*
 * Completion handler that sets sheetOpen to false whether or not the error is null.
 */
package app.cashin.pin

import androidx.compose.runtime.MutableState

class ResetFlagOnError(private val sheetOpen: MutableState<Boolean>) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        sheetOpen.value = false
    }
}
