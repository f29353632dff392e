/*
 * Adds selectable durations and two integer range limits to the shared download-request fields,
 * which it forwards to the base constructor.
 */
package dy

data class DetailedDownloadRequestUiModel(
    override val icon: Int,
    override val title: String,
    override val subTitle: String,
    override val requestAvailable: String,
    val durations: List<Duration>,
    val maxSelectionRange: Int,
    val maxAllowedRange: Int,
) : DownloadRequestUiModel(
    icon = icon, title = title, subTitle = subTitle, requestAvailable = requestAvailable
)
