/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package app.ui.composables

import androidx.compose.runtime.Composable

internal object InputBoxSingletons {
    val inputBoxLambda: @Composable () -> Unit = {}
}
