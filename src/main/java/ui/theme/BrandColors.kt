/*
 * Holds two shared Color constants for use by Compose UI code.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object BrandColors {
    val primaryColor = Color(0xFF191919)
    val translucentColor = Color(0x52000000)
}
