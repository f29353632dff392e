/*
 * Holds two composable lambdas for the home screen: a 24dp keyboard icon, and a centred caption
 * for an unsaved contact's masked number, which is shown through ContactNotSavedView. The caption
 * is one AnnotatedString styled by nested push and pop calls.
 */
package cashin.ui.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.appFontFamily
import contact.composables.ContactNotSavedView

object HomeScreenComposables {

    /**
     * Color.Unspecified as the tint keeps the drawable's own colours instead of recolouring it.
     */
    val keyboardIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_keyboard),
            contentDescription = "keyboard icon",
            modifier = Modifier.size(24.dp),
            tint = androidx.compose.ui.graphics.Color.Unspecified
        )
    }

    val phoneNumberContent: @Composable (maskedNumber: String) -> Unit = { number ->
        val lastSixDigitsUpperCase = stringResource(id = R.string.last_six_digits_upper_case)
        val contactNotSaved = stringResource(id = R.string.contact_not_saved)
        val annotatedString = remember(number) {
            // The string is cached across recompositions and rebuilt only when number changes.
            buildAnnotatedString {
                // The outer paragraph style centres each line with a 30sp line height, and it
                // stays open until the final pop.
                pushStyle(ParagraphStyle(textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 30.sp))

                pushStyle(
                    SpanStyle(
                        color = ColorPalette.overlayLight,
                        fontSize = 22.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                )
                // The trailing space separates the bold label from the normal-weight text appended
                // next.
                append("$lastSixDigitsUpperCase ")
                pop()

                pushStyle(
                    SpanStyle(
                        color = ColorPalette.overlayLight,
                        fontSize = 22.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                )
                // Only the font weight differs from the first span, so the label reads as bold
                // beside this text.
                append("$contactNotSaved $number")
                pop()

                // Closes the paragraph style pushed first, so every push has a matching pop.
                pop()
            }
        }
        ContactNotSavedView(annotatedString)
    }
}
