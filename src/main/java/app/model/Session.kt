package app.model

/**
 * Equality and hashCode compare all four strings, so any differing field makes sessions unequal.
 */
data class Session(
    val wallet: String,
    val idToken: String,
    val fingerPrintId: String,
    val simSerial: String
)
