/*
 * Holds one fixed composable lambda drawing a sample expandable info box.
 */
package app.info

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val contentCallback: @Composable () -> Unit = {

        infoBox(heading = "Old Balance", value = "1000", expandable = true)
    }
}
