package com.prinonia.businessapp.b2b.transfer.util

/**
 * Analytics event types of the B2B transfer screens (sent through SetEventUseCase).
 */
enum class ZenneBexEventType {
    /**
     * NavigateBack and BackPressed are separate constants, so each gets its own event type.
     */
    AmountInput,
    SuggestedAmount,
    NavigateBack,
    BackPressed,
    OpenDrawer,
    Retry,
    Proceed,
    Done,
    BackToHome,
}
