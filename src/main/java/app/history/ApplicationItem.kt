package app.history

import androidx.compose.ui.graphics.Color

/**
 * Display row: status holds a resource code; commission and time are preformatted text.
 */
data class ApplicationItem(
    val icon: Int,
    val textColor: Color,
    val status: Int,
    val title: String,
    val number: String,
    val idType: String,
    val applicationId: String,
    val commission: String,
    val time: String
)
