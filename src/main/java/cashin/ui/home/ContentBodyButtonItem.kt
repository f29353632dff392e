package cashin.ui.home

import eh0.m_2
import i4.Composable
import i4.remember
import tooltips.Shape
import tooltips.tooltipBuilder

// Composable helper that builds the tooltip; both click actions send the scan-QR event.
class ContentBodyButtonItem(private val onClick: (CashInContract.CashInInput) -> Unit) {
    @Composable
    fun buildButton(): m_2.a_2 {
        val customShape = Shape.RoundRectangle(16F, 16F)
        // remember keyed on onClick rebuilds these lambdas only when onClick changes, keeping them
        // stable across recompositions; both send ScanQrInput, so either tooltip action yields the
        // same event.
        val clickAction: () -> Unit = remember(onClick) {
            { onClick(CashInContract.CashInInput.ScanQrInput) }
        }
        val clickAction2: () -> Unit = remember(onClick) {
            { onClick(CashInContract.CashInInput.ScanQrInput) }
        }

        return tooltipBuilder(
            shapeStyle = customShape,
            initOffsetX = 0.35f,
            arrowSize = 5,
            paddingHorizontal = 15,
            paddingVertical = 10,
            navigationOnClickAction = clickAction,
            navigationOnClickAction1 = clickAction2,
        )
    }
}
