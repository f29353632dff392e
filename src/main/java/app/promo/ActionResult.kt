package app.promo

import com.prinonia.businessapp.shared.domain.PromoBannerAction

/**
 * Pairs a [path] with the promo banner [action] that belongs to it.
 */
public data class ActionResult(
    public val path: String,
    public val action: PromoBannerAction,
)
