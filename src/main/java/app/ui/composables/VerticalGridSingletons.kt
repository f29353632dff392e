/*
 * Holds one reusable composable lambda that emits a text for each number from one to eight.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object VerticalGridSingletons {
    val gridLambda = @Composable {
        listOf(1, 2, 3, 4, 5, 6, 7, 8).forEach { item -> Text(text = item.toString()) }
    }
}
