/*
 * Holds two prebuilt composable lambdas for RowScope button slots, each drawing one string
 * resource as text in the shared button style taken from the current MaterialTheme typography.
 */
package app.jalletix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.ComposeColors
import cashmanagement.R

object ComposableSingletons {
    /**
     * Shows the cancel label in the shared button text style from ComposeColors.
     */
    val outlinedButtonIconContent: @Composable (RowScope) -> Unit =
        { Text(stringResource(R.string.cancel), style = ComposeColors.buttonTextStyle(MaterialTheme.typography)) }

    /**
     * Copies the shared button style with the color forced to white, so this label stays white
     * whatever color the style sets.
     */
    val outlinedButtonTextContent: @Composable (RowScope) -> Unit =
        { Text(stringResource(R.string.white_button_label), style = ComposeColors.buttonTextStyle(
            MaterialTheme.typography).copy(color = Color.White)) }
}
