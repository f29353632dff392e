package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Captures `onClick` and sends the scan-QR event when invoked.
class ClickCallback(
    private val onClick: (CashInContract.CashInInput) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    fun invokeClick() {
        // Every call sends one ScanQrInput; repeated clicks are not deduplicated here.
        onClick(CashInContract.CashInInput.ScanQrInput)
    }

    override fun invoke() {
        invokeClick()
    }
}
