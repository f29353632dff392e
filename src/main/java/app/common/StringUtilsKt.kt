package app.common

/**
 * Optional 88 or +88, then 01, a digit 1-9, eight digits: "01712345678" passes, "01012345678"
 * fails.
 */
private const val PHONE_PATTERN = "^(?:\\+?88)?01[12-9]\\d{8}$"

val String.isValidPhoneNumber: Boolean get() {
    // check if the given string is a valid number
    val regex = PHONE_PATTERN.toRegex()
    return regex.matches(this)
}

fun String.addHttpsPrefixIfMissing(): String {
    return if (startsWith("http://") || startsWith("https://")) {
        this
    } else {
        "http://" + this
    }
}
