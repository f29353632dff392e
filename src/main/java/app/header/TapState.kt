package app.header

/**
 * The balance chip's own state: idle (tappable), loading (the ball blinks), showing the amount,
 * and failed, which also ends the display period.
 */
sealed class TapState {
    data object TapStateIdle : TapState()
    data object TapStateLoading : TapState()
    /**
     * The balance is shown as the text given; it is not formatted here.
     */
    data class TapStateShowing(val balance: String) : TapState()
    data object TapStateFailed : TapState()
}
