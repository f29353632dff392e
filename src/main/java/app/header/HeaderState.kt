/*
 * Header states: idle, tapped, or showing a balance held as text.
 */
package app.header

sealed class HeaderState {
    data object Idle : HeaderState()
    data object Tapped : HeaderState()
    data class ShowBalance(val balance: String) : HeaderState()
}
