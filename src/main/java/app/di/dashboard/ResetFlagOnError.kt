/*
 * Completion handler that clears the loading flag whether or not a cause is given.
 */
package app.di.dashboard

import androidx.compose.runtime.MutableState

class ResetFlagOnError(private val isLoading: MutableState<Boolean>) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        isLoading.value = false
    }
}
