/*
 * Holds the constant tag string that names the QR scanner screen.
 */
package app.scanner3

internal object ScreenTags {
    const val SCREEN_TAG = "QrScannerScreen"
}
