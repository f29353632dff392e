/*
 * Lists the two transition kinds, NONE and FADE, in declaration order.
 */
package app.shape

enum class TransitionType {
    NONE,
    FADE
}
