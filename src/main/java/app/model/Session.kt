package app.model

/**
 * Equality and hashCode compare all four strings, so any differing field makes sessions unequal.
 * The *Value properties are the names the request builders read the same fields under.
 */
data class Session(
    val wallet: String,
    val token: String,
    val fingerPrintId: String,
    val simSerial: String
) {
    val walletValue: String get() = wallet
    val fingerPrintIdValue: String get() = fingerPrintId
    val simSerialValue: String get() = simSerial
}
