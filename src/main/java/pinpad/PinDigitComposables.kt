/*
 * Holds a PinDigit showing "2" whose press handler does nothing.
 */
package pinpad

import androidx.compose.runtime.Composable

object PinDigitComposables {

    val content: @Composable () -> Unit = {
        PinDigit(
            digit = "2",
            onPressed = {},
        )
    }
}
