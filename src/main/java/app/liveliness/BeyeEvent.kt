/*
 * Events a liveness session emits: payload-free states as singletons, plus a face-match outcome
 * and raw typed event data with an optional map.
 */
package app.liveliness

sealed class BeyeEvent {
    object Ready : BeyeEvent()
    object Failed : BeyeEvent()
    object Success : BeyeEvent()
    object Started : BeyeEvent()
    object Timeout : BeyeEvent()
    object Loading : BeyeEvent()

    object StopLoading : BeyeEvent()

    object Finished : BeyeEvent()

    object Completed : BeyeEvent()

    data class FaceMatch(val isSuccess: Boolean) : BeyeEvent()

    data class EventStream(val type: String, val data: Map<String, Any>?) : BeyeEvent()
}
