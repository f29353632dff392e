/*
 * Supplies ready-made list items for a services screen: messages for the empty, no-connection and
 * not-found states, plus a trailing spacer. Each item is a composable extension on LazyItemScope,
 * so it can only be invoked where a lazy list's item builder provides that receiver. Text styles
 * come from ComposeColors or MaterialTheme typography and are recolored with ColorPalette.
 */
package services

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

object ServicesScreenComposables {

    /**
     * Uses the header style in the primary text color, pushed 68dp below the item's top.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.services_empty),
            style = ComposeColors.headerStyle(ComposeColors.typography()).copy(color = ColorPalette.primaryText),
            modifier = Modifier.padding(top = 68.dp)
        )
    }

    /**
     * Unlike emptyItem, it uses the smaller message style in the secondary color and has no
     * padding.
     */
    val noConnectionIem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.services_no_connection),
            style = ComposeColors.messageStyle(ComposeColors.typography()).copy(color = ColorPalette.secondaryText)
        )
    }

    /**
     * The only item whose style starts from MaterialTheme.typography rather than
     * ComposeColors.typography(), and the only one with centered text.
     */
    val notaFoundItem: @Composable LazyItemScope.() -> Unit = {
        DefaultEmptyView(
            message = stringResource(R.string.services_not_found),
            imageRes = R.drawable.ic_services_not_found,
            style = ComposeColors.emptyViewStyle(MaterialTheme.typography).copy(
                color = ColorPalette.primaryText,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Draws nothing and only adds 16dp of vertical space as its own item.
     */
    val endSpaceListItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
