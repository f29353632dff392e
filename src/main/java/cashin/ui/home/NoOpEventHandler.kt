/*
 * Accepts any CashInInput and discards it, for places that need an event callback but should not
 * react.
 */
package cashin.ui.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NoOpEventHandler : Lambda<Unit>(1), Function1<CashInContract.CashInInput, Unit> {
    fun ignoreEvent(it: CashInContract.CashInInput) {
        // intentionally ignored
    }

    override fun invoke(p1: CashInContract.CashInInput) {
        ignoreEvent(p1)
    }
}
