/*
 * Bundles a download's URL and file name with the texts shown while downloading and when asking
 * permission.
 */
package app.model

data class Downloadable(
    val url: String,
    val fileName: String,
    val fileDownloadingMessage: String,
    val permissionTitle: String,
    val permissionBodyMessage: String
)
