package app.common

import app.core.CurrencyFormatter
import app.shared.util.SpanParser
import app.shared.util.StyledSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Money as the screens show it, the amount check, and the markup of the status texts. */
class FormatUtilsTest {
    private val formatter = CurrencyFormatter()

    @Test
    fun takaDropsOnlyAnExactZeroFraction() {
        // Only a fraction of exactly .0 is dropped; any other fraction keeps two decimals, and a
        // minus goes after the symbol.
        assertEquals("৳1,200", 1200.0.formatTakaWithoutDecimals())
        assertEquals("৳1,200.50", 1200.5.formatTakaWithoutDecimals())
        assertEquals("৳-5", (-5.0).formatTakaWithoutDecimals())
        assertEquals("৳1,234,567.89", 1234567.89.formatTakaWithCommas())

        assertEquals("৳1,500", formatter.formatAmountTrimmed(1500.0))
        assertEquals("৳1,500.50", formatter.formatAmountTrimmed(1500.5))
        // formatAmount keeps two decimals even for whole amounts.
        assertEquals("৳1,500.00", formatter.formatAmount(1500.0))
        assertEquals("৳1,500.25", formatter.formatAmount(1500.25))
    }

    @Test
    fun takaTakesItsDelimiterAsAFormatFlag() {
        // The argument turns thousands grouping on; with no argument, 1234.5 has no separator.
        assertEquals("৳1,234.50", 1234.5.formatTaka(","))
        assertEquals("৳1234.50", 1234.5.formatTaka())
        assertEquals("৳1,234.00", 1234.formatTaka(","))
        assertEquals("৳0.50", 0.5f.formatTaka())
        assertEquals("- ৳5", "৳5".prependDash())
        assertEquals("+ ৳5", "৳5".prependPlus())
        // The sign is prefixed to any text, numeric or not.
        assertEquals("+ abc", formatter.formatSignedAmount("abc"))
    }

    @Test
    fun amountsHaveUpToSixDigitsAndTwoDecimals() {
        // Up to six whole digits and at most two decimals; a trailing dot passes, a leading dot,
        // commas and a minus do not.
        for (valid in listOf("1", "123456", "123456.78", "5.", "0.5")) assertTrue(valid, CurrencyFormatter.isValidAmount(valid))
        for (invalid in listOf("1234567", ".5", "1.234", "", "1,000", "-5")) assertFalse(invalid, CurrencyFormatter.isValidAmount(invalid))
        assertTrue(CurrencyFormatter.wholeAmountPattern().matcher("1000").matches())
        assertFalse(CurrencyFormatter.wholeAmountPattern().matcher("10.5").matches())
    }

    @Test
    fun annotationsBecomeSpansOverTheirOwnText() {
        val spans = SpanParser.parse(
            "Tap <annotation style=\"color:#FF0000,fontWeight:bold\" clickable=\"true\">Hi</annotation>, then " +
                "<annotation style=\"fontSize:14\" clickable=\"false\">there</annotation>!",
        )
        // Offsets count only annotated text: "Hi" is 0 to 2 and "there" 2 to 7; "Tap " and ", then
        // " add nothing.
        assertEquals(
            listOf(
                StyledSpan("color:#FF0000,fontWeight:bold", "Hi", true, 0, 2),
                StyledSpan("fontSize:14", "there", false, 2, 7),
            ),
            spans,
        )
        // Text without annotations yields no spans.
        assertEquals(emptyList<StyledSpan>(), SpanParser.parse("plain text"))
    }
}
