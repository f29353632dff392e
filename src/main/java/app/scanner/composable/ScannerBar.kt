/*
 * Draws a full-width strip 20 dp tall, filled with a horizontal gradient that is the same at both
 * ends, plus a preview that renders it with default arguments.
 */
package app.scanner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation

/**
 * This is a preview entry only: it passes no modifier, so the bar shows at its fixed height across
 * the preview width.
 */
@RetainedAnnotation
@Preview(name = "Scanner Bar", showBackground = true)
@Composable
private fun ScannerAnimatedBarPreview() {
    ScannerBar()
}

@Composable
fun ScannerBar(modifier: Modifier = Modifier) {
    val startColor = Color(0xBABE)
    val endColor = Color(0x8F00BABE)

    // Horizontal gradient that fades from the edge colour to the centre colour and back.
    Box(
        modifier = modifier
            .height(20.dp)
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        startColor,
                        endColor,
                        startColor
                    )
                )
            )
    )
}
