/*
 * Holds the constant tag string that labels the scanner box.
 */
package app.scanner3

internal object ScannerBoxTags {
    const val SCANNER_BOX_TAG = "tag_scanner_box"
}
