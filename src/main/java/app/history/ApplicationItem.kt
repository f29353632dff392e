/*
 * Holds one history row's display values: an icon resource and color, a status code and
 * preformatted text.
 */
package app.history

import androidx.compose.ui.graphics.Color

data class ApplicationItem(
    val iconRes: Int,
    val iconColor: Color,
    val applicationStatus: Int,
    val title: String,
    val customerNumber: String,
    val idTypeText: String,
    val applicationId: String,
    val commission: String,
    val dateTime: String
)
