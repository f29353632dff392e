/*
 * Accepts only a whole string of 11 digits: 01, a nonzero digit, then eight more.
 */
package contact

private const val MOBILE_PATTERN = "01[1-9][0-9]{8}$"

fun String.isValidBdMobile(): Boolean = Regex(MOBILE_PATTERN).matches(this)
