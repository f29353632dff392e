/*
 * Discards every action, for callers that need a callback that does nothing.
 */
package customerservice.ui.dashboard

object EmptyEventHandler {
    fun ignoreEvent(event: ServiceHistoryContract.ServiceHistoryAction) {
        // no-op
    }
}
