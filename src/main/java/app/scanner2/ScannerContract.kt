/*
 * Defines the scanner screen's contract: the events the view sends in, the side effects sent back
 * out, and a state flag for whether the scanner is shown.
 */
package app.scanner2

import com.google.mlkit.vision.barcode.common.Barcode
import ui.base.UiEvent as ViewEvent
import ui.base.UiEffect as ViewSideEffect
import ui.base.UiState as ViewState

class ScannerContract {
    /**
     * Inputs for entering and leaving the screen, for a scanned barcode and for a retry.
     */
    sealed class ScanEvent : ViewEvent {
        object ScreenEnteredEvent : ScannerContract.ScanEvent()
        object ScreenExitedEvent : ScannerContract.ScanEvent()
        data class ProcessScannerData(val barcode: Barcode) : ScannerContract.ScanEvent()
        object ScanRetryEvent : ScannerContract.ScanEvent()
    }

    /**
     * Either hands a scanned barcode onward or signals an idle result.
     */
    sealed class DispatchResult : ViewSideEffect {
        data class DispatchScanResult(val barcode: Barcode) : ScannerContract.DispatchResult()
        object DispatchIdle : ScannerContract.DispatchResult()
    }
    /**
     * The scanner starts hidden by default.
     */
    data class State(
        val showScanner: Boolean = false
    ) : ViewState
}
