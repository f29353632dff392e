/*
 * Wraps a receiver as a one-argument function reference to HomeViewModel.setEvent, so invoking it
 * with a CashInInput forwards that event to the receiver.
 */
package cashin.ui.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HomeViewModel.setEvent on the given receiver.
class EventDispatcher(vm: Any) : FunctionReferenceImpl(
    1,
    vm,
    HomeViewModel::class.java,
    "setEvent",
    "setEvent(Lcom/prinonia/businessapp/shared/ui/base/ViewEvent;)V",
    0,
), Function1<CashInContract.CashInInput, Any?> {
    /**
     * The receiver is cast on each call, so a non-HomeViewModel receiver fails here, not at
     * construction.
     */
    fun forwardEvent(p0: CashInContract.CashInInput) {
        (receiver as HomeViewModel).setEvent(p0)
    }

    override fun invoke(p1: CashInContract.CashInInput) {
        forwardEvent(p1)
    }
}
