/*
 * Holds a hot-key amount and whether that amount is currently selected.
 */
package app.hotkey

import androidx.compose.runtime.Stable

@Stable
data class HotKey(
    val amount: Int,
    val selected: Boolean = false,
)
