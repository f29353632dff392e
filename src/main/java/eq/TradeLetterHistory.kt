/*
 * Pairs a list of trade letters with a page token string.
 */
package eq

data class TradeLetterHistory(
    val tradeLetters: List<TradeLetter>,
    val pageToken: String
)
