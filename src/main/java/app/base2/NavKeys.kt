/*
 * Holds plain string constants used as keys in navigation.
 */
package app.base2

object NavKeys {
    const val aboutScreen = "AboutScreen"
    const val homeScreen = "HomeScreen"

    const val transaction = "transaction"
    const val promotion = "promotion"

    const val scannedUrl = "scanned_url"
}
