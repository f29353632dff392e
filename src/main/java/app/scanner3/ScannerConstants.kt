package app.scanner3

internal object ScannerConstants {
    /**
     * ImageAnalyzer compares scannerType with this to choose URL rather than raw value.
     */
    const val SCANNER_TYPE_BARCODE = 8
    const val MAX_RESOLUTION = 256
    const val SCAN_RESULT_KEY = "scan_result"

    /**
     * Regular expression pattern to match URLs.
     * This pattern checks for URLs starting with either "http://" or "https://".
     * Note: This pattern specifically looks for URLs with these two protocols.
     */
    const val URL_PATTERN = "^(http|https)://"
}
