/*
 * Contract for turning a promo banner into an action result, delivered through a callback instead
 * of a return value.
 */
package promobanner

import app.promo.ActionResult
import app.promo.PromoBanner

interface PromoBannerActionResolver {
    fun resolveAction(
        promoBanner: PromoBanner,
        whitelistedUrlPrefixes: List<String>,
        isEnabled: Boolean,
        onSuccess: (actionResult: ActionResult) -> Unit
    )
}
