/*
 * Immutable scanner request holding title, footer, pattern and default integer format and type.
 */
package app.scanner

data class ScannerRequest(
    val title: String,
    val footer: String,
    val pattern: String,
    val scannerFormat: Int = 256,
    val scannerType: Int = 8
)
