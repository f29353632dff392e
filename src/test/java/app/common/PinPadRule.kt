package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/**
 * The PIN pads' rule: five digits at most (a sixth is not counted), Proceed from the fourth, and
 * clearing takes every digit away. [type] enters one digit, [clear] is the pad's clear key.
 */
fun assertFiveDigitPin(type: (String) -> Unit, clear: () -> Unit, digits: () -> Int, canProceed: () -> Boolean) {
    // Three digits are not enough to proceed; the fourth enables it.
    for (digit in 1..3) type("$digit")
    assertEquals(3, digits())
    assertFalse(canProceed())
    type("4")
    assertTrue(canProceed())
    // The sixth digit is ignored, so the count stays at five.
    type("5")
    type("6")
    assertEquals(5, digits())
    assertTrue(canProceed())

    clear()
    assertEquals(0, digits())
    assertFalse(canProceed())
}
