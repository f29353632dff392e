/*
 * Exposes a stored composable lambda that draws the search-box clear icon, so callers can pass one
 * shared lambda instance wherever a composable slot is expected.
 */
package app.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pin2.IconResources
import app.ui.theme.ColorPalette

object SearchBoxSingletons {
    /** Clear icon content composable */
    val searchClearIconContent: @Composable () -> Unit =
        { SearchClearIconContent.drawClearIcon() }

    /** Clear icon content implementation */
    private object SearchClearIconContent {
        /**
         * Draws the clear icon at a fixed 14dp size, tinted with the palette's secondary text
         * color.
         */
        @Composable
        fun drawClearIcon() =
            Icon(
                painter = painterResource(id = IconResources.Drawables.searchClear),
                contentDescription = "search clear icon",
                modifier = Modifier.size(14.dp),
                tint = ColorPalette.textSecondary
            )
    }
}
