package app.ui.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What the typed-input fields let through: the amount field's digits and decimals, the digit boxes' length and pattern. */
@RunWith(RobolectricTestRunner::class)
class InputAmountTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each value onChanged reports is appended in order, so the assertions see the result of every
     * keystroke.
     */
    private val reported = mutableListOf<String>()
    private val digits = mutableListOf<String>()
    /**
     * One activity serves the whole test: show() calls setup() on it, so show() may run only once
     * per test.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun closeHost() {
        host.pause().stop().destroy()
    }

    private fun show(content: @Composable () -> Unit) {
        host.setup().get().setContent { MaterialTheme { content() } }
        compose.waitForIdle()
    }

    /**
     * Sends one character per performTextInput, so the field filters each keystroke as it would a
     * user's; one call would insert the whole string at once.
     */
    private fun SemanticsNodeInteraction.type(text: String) = text.forEach { performTextInput(it.toString()) }

    private fun amount() = compose.onNodeWithTag("tag_input_amount")

    private fun shown(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * Both fields on one screen in one test: under Robolectric a second Compose test of a class
     * never got idle, so the cases run as steps of one test.
     */
    @Test
    fun typedInputIsFiltered() {
        show {
            Column {
                InputAmount(autoFocus = false, onChanged = { reported += it })
                DigitInputBox(
                    modifier = Modifier,
                    value = "",
                    length = 6,
                    regex = "\\d*".toRegex(),
                    spacing = 4.dp,
                    boxSize = DpSize(40.dp, 40.dp),
                    boxColor = Color.LightGray,
                    textStyle = TextStyle(),
                    onValueChange = { digits += it },
                )
            }
        }
        amountKeepsSixDigitsAndTwoDecimals()
        zeroLikeInputReportsZeroAndShowsTheHint()
        digitBoxesTakeOnlyWhatFitsTheirPattern()
    }

    private fun amountKeepsSixDigitsAndTwoDecimals() {
        // The seventh digit is dropped: six reports, not seven.
        amount().type("1234567")
        assertEquals(listOf("1", "12", "123", "1234", "12345", "123456"), reported)

        reported.clear()
        amount().performTextClearance()
        amount().type("12.345")
        // Clearing reports "0" first, and the third decimal is dropped: "12.345" stops at "12.34".
        assertEquals(listOf("0", "1", "12", "12.", "12.3", "12.34"), reported)
        val text = amount().fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        // Only the end is checked, so text shown before the number does not fail it.
        assertEquals(true, text.endsWith("12.34"))
    }

    private fun zeroLikeInputReportsZeroAndShowsTheHint() {
        for (zero in listOf("0", "00", "0.0", ".")) {
            // "7" hides the hint first, so each zero-like value has to bring it back on its own.
            amount().performTextReplacement("7")
            assertEquals(0, shown("tag_input_amount_hint"))
            amount().performTextReplacement(zero)
            // The input is the assertion message, so a failure names the value that broke.
            assertEquals(zero, "0", reported.last())
            assertEquals(zero, 1, shown("tag_input_amount_hint"))
        }
        // Values that are not zero are reported as typed, without being normalised: ".5" stays
        // ".5" and "00.5" stays "00.5".
        amount().performTextReplacement(".5")
        assertEquals(".5", reported.last())
        amount().performTextReplacement("00.5")
        assertEquals("00.5", reported.last())
    }

    private fun digitBoxesTakeOnlyWhatFitsTheirPattern() {
        val field = compose.onNodeWithTag("tag_digit_input_box")
        // The six digits fill the boxes; the seventh digit, "a" and "১" add no report.
        field.type("1234567")
        field.type("a")
        field.type("১")
        assertEquals(listOf("1", "12", "123", "1234", "12345", "123456"), digits)
        val boxes = compose.onAllNodesWithTag("tag_digit_input_single_box_text", useUnmergedTree = true).fetchSemanticsNodes()
        // Each box shows exactly one character of the value.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), boxes.map { it.config[SemanticsProperties.Text].single().text })

        field.performTextClearance()
        // Clearing reports the empty string, where the amount field reports "0".
        assertEquals("", digits.last())
    }
}
