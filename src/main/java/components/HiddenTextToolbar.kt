package components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * A text toolbar that never shows: a field provided with it (LocalTextToolbar) offers no copy,
 * cut or paste menu, as for the remittance partner's secret number.
 */
object HiddenTextToolbar : TextToolbar {
    /**
     * Always Hidden, consistent with showMenu never showing anything.
     */
    override val status: TextToolbarStatus = TextToolbarStatus.Hidden

    override fun hide() = Unit

    /**
     * Ignores every callback, so copy, cut, paste and select all never run from a menu.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) = Unit
}
