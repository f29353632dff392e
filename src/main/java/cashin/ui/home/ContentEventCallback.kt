package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Holds `onEvent` and sends the refresh event when invoked.
internal class ContentEventCallback(
    private val onEvent: (CashInContract.CashInInput) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    fun invokeCallback() {
        // Every invocation sends a new RefreshInput; nothing here prevents repeated refreshes.
        onEvent(CashInContract.CashInInput.RefreshInput)
    }

    override fun invoke() {
        invokeCallback()
    }
}
