/*
 * Abstract base of a drawable resource id and three strings, each open so subclasses can override
 * it.
 */
package dy

import androidx.annotation.DrawableRes

abstract class DownloadRequestUiModel(
    @DrawableRes open val icon: Int = -1, open val title: String = "",
    open val subTitle: String = "", open val requestAvailable: String = "",
)
