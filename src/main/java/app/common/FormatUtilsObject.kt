package app.common

/**
 * The formatting helpers of FormatUtils.kt under the object name that the screens and mappers call
 * (FormatUtils.formatTaka(x), FormatUtils.prependPlus(s), ...); each member hands on to the extension.
 */
object FormatUtils {
    fun prependDash(text: String): String = text.prependDash()

    fun prependPlus(text: String): String = text.prependPlus()

    /** A charge is shown with a leading plus, as prependPlus. */
    fun toChargeText(text: String): String = text.prependPlus()

    fun formattedCharge(text: String): String = text.prependPlus()

    fun removeZeroDecimals(text: String): String = text.removeZeroDecimals()

    /**
     * The JVM name keeps this extension apart from removeZeroDecimals(String) above, which has the
     * same signature once compiled.
     */
    @JvmName("removeZeroDecimalsOf")
    fun String.removeZeroDecimals(): String = this.replace(".00", "")

    fun <T> getSecondItem(list: List<T>): T = list.getSecondItem()

    fun formatTaka(number: Double, delimiter: String = ""): String = number.formatTaka(delimiter)

    fun formatAmount(number: Double): String = number.formatTaka()

    fun formattedAmount(number: Double): String = number.formatTaka()

    fun format(number: Double): String = number.formatTaka()

    /**
     * Only the comma goes through formatWithCommas; any other delimiter goes into the format
     * pattern, e.g. "" gives "%.2f" and 1234.5 becomes "1234.50".
     */
    fun formatWithCommas(number: Double, delimiter: String = ","): String =
        if (delimiter == ",") number.formatWithCommas() else String.format(java.util.Locale.US, "%$delimiter.2f", number)

    fun formatTakaWithCommas(number: Double): String = number.formatTakaWithCommas()

    fun formatTakaWithoutDecimals(number: Double): String = number.formatTakaWithoutDecimals()
}
