/*
 * Events a registration flow emits: navigation, loading toggles and screen events carrying data.
 */
package kycservice

sealed class KycEvent {
    data object NavigateUp : KycEvent()
    data object BackToHome : KycEvent()
    data class EventStream(
        val type: String, val screenName: String, val data: Map<String, Any>
    ) : KycEvent()

    data object StartLoading : KycEvent()
    data object StopLoading : KycEvent()
}
