package ui.customerdocuments

import androidx.compose.runtime.Composable
import app.ui.composables.Toolbar

/**
 * The document-upload screen's top bar: its title and the back arrow, which goes to [onClick].
 */
@Composable
fun BaseTopBar(
    title: String,
    onClick: () -> Unit,
) {
    Toolbar(title = title, navigationIconClick = onClick)
}
