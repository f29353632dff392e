/*
 * Pairs a wallet string with a qrType string as one immutable value.
 */
package app.model

data class QrData(
    val wallet: String,
    val qrType: String
)
