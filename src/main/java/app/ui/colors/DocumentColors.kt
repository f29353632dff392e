package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Colours of the document-upload tiles: the dimming overlay while a photo uploads or failed, the
 * delete bar and its progress fill.
 */
object DocumentColors {
    /**
     * The alpha byte comes first: 0x99 is 153/255, about 60% opacity; 0xCC is 80%; 0xFF is opaque.
     */
    val overlay: Color = Color(0x99000000)
    val deleteBackground: Color = Color(0xCC424242)
    val progressIndicator: Color = Color(0xFF2E7D32)
}
