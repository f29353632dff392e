package app.util2

import app.common.isValidPhoneNumber
import app.shared.util.maskMiddleDigits
import app.shared.util.toMegabytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's phone number rules (block formatting, prefixed and strict checks), masking and file sizes. */
class PhoneNumberFormatterTest {
    private val formatter = PhoneNumberFormatter()

    /**
     * Rebuilds the result as a Kotlin Pair (first the text, second whether it was formatted) so it
     * compares equal to a `to` pair.
     */
    private fun format(number: String) = formatter.formatBlockSpaced(number).let { it.first to it.second }

    @Test
    fun everyWayOfWritingAMobileNumberFormatsToOneBlock() {
        for (number in listOf("01712345678", "+8801712345678", "8801712345678", "1712345678", "017-1234 5678", "(017) 1234-5678")) {
            // The country code with or without "+", a missing leading 0, dashes, spaces and
            // parentheses all give the same block.
            assertEquals(number, "017 12345678" to true, format(number))
        }
        for (number in listOf("02712345678", "001712345678", "01712", "0171234567a", "+8901712345678")) {
            // A number that cannot be formatted comes back unchanged, with false.
            assertEquals(number, number to false, format(number))
        }
        assertEquals("018 12345678", formatter.formatOrOriginal("+8801812345678"))
        // Input that cannot be formatted is returned as given.
        assertEquals("12345", formatter.formatOrOriginal("12345"))
    }

    @Test
    fun prefixedNumbersNeedOneOfTheKnownPrefixes() {
        assertTrue(PhoneNumberFormatter.isValidPrefixedNumber("+8801712345678"))
        assertTrue(PhoneNumberFormatter.isValidPrefixedNumber("1712345678"))
        // Nine digits after dropping the prefix are too few.
        assertFalse(PhoneNumberFormatter.isValidPrefixedNumber("171234567"))
        assertFalse(PhoneNumberFormatter.isValidPrefixedNumber("+8811712345678"))
        assertFalse(PhoneNumberFormatter.isValidPrefixedNumber("017123456x8"))
    }

    @Test
    fun theStrictChecksDifferInTheOperatorDigit() {
        assertTrue("+8801712345678".isValidPhoneNumber)
        assertTrue("8801912345678".isValidPhoneNumber)
        assertTrue("01312345678".isValidPhoneNumber)
        // An operator digit of 0 after "01" is rejected here but accepted by isBdMobileStrict
        // below.
        assertFalse("01012345678".isValidPhoneNumber)
        assertFalse("+88 01712345678".isValidPhoneNumber)
        assertFalse("0171234567".isValidPhoneNumber)

        // The strict check takes only the 11-digit local form: no country code, and false for
        // empty and null.
        assertTrue(DeviceUtils.isBdMobileStrict("01712345678"))
        assertTrue(DeviceUtils.isBdMobileStrict("01012345678"))
        assertFalse(DeviceUtils.isBdMobileStrict("+8801712345678"))
        assertFalse(DeviceUtils.isBdMobileStrict(""))
        assertFalse(DeviceUtils.isBdMobileStrict(null))
    }

    @Test
    fun masksTheMiddleOfValidNumbersOnly() {
        assertEquals("017XXXX5678", "01712345678".maskMiddleDigits())
        // "010…" fails the phone check, so it is left unmasked.
        assertEquals("01012345678", "01012345678".maskMiddleDigits())
        assertEquals("abc", "abc".maskMiddleDigits())
    }

    @Test
    fun megabytesAreWholeMebibytesRoundedDown() {
        // 5 × 1024 × 1024 − 1 = 5242879 bytes rounds down to 4.
        assertEquals(4L, (5L * 1024 * 1024 - 1).toMegabytes())
        assertEquals(5L, (5L * 1024 * 1024).toMegabytes())
        assertEquals(0L, 1023L.toMegabytes())
    }
}
