/*
 * Holds a tab's title, lazy badge check (default false) and content.
 */
package app.ui.composables

import androidx.compose.runtime.Composable

data class TabData(
    val title: String,
    val showNotificationBadge: () -> Boolean = { false },
    val content: @Composable () -> Unit
)
