/*
 * Builds a Balloon.Builder tooltip configuration during composition: a rounded Shape with two 16F
 * corner values, arrow position 0.35f and size 5, and 15 by 10 padding, all passed to
 * tooltipBuilder.
 */
package cashin.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.skydoves.balloon.Balloon
import tooltips.Shape
import tooltips.tooltipBuilder

// Composable helper that builds the tooltip; both click actions send the scan-QR event.
class ContentBodyButtonItem(private val onClick: (CashInContract.CashInInput) -> Unit) {
    @Composable
    fun buildButton(): Balloon.Builder {
        val customShape = Shape.RoundRectangle(16F, 16F)
        // remember keyed on onClick returns the same lambda across recompositions and rebuilds it
        // only when a different onClick arrives, so tooltipBuilder gets stable callbacks.
        val clickAction: () -> Unit = remember(onClick) {
            { onClick(CashInContract.CashInInput.ScanQrInput) }
        }
        val clickAction2: () -> Unit = remember(onClick) {
            { onClick(CashInContract.CashInInput.ScanQrInput) }
        }

        return tooltipBuilder(
            shape = customShape,
            arrowPosition = 0.35f,
            arrowSize = 5,
            paddingLeft = 15, paddingRight = 15,
            paddingTop = 10, paddingBottom = 10,
            onAction = clickAction,
            onTouch = clickAction2,
        )
    }
}
