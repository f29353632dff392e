/*
 * Carries a durations list beside the shared request fields, forwarding those four fields to the
 * base constructor.
 */
package dy

data class SummaryDownloadRequestUiModel(
    override val icon: Int,
    override val title: String,
    override val subTitle: String,
    override val requestAvailable: String,
    val durations: List<Duration>
) : DownloadRequestUiModel(
    icon = icon, title = title, subTitle = subTitle, requestAvailable = requestAvailable
)
