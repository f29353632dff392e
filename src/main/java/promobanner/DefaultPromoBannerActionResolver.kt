/*
 * Maps a promo banner's action type string to an ActionResult and reports it through a callback. A
 * web link is formatted, then checked against the supplied URL prefixes to choose the in-app or
 * the default browser. An app link is passed through as an app feature path, and an empty type
 * yields UNKNOWN with an empty path.
 */
package promobanner

import app.common.UrlWhitelist
import app.common.withHttpScheme
import app.promo.ActionResult
import app.promo.PromoBanner
import com.prinonia.businessapp.shared.domain.PromoBannerAction
import com.prinonia.businessapp.shared.domain.PromoBannerActionType

/**
 * Default Promo action resolver
 *
 * Handles the extraction of the [PromoBanner]s `actionTypeText` and generate appropriate metadata
 * to make the action resolvable.
 *
 */
class DefaultPromoBannerActionResolver : PromoBannerActionResolver {
    /**
     * The result is never returned; it is handed to onSuccess inside this call, on the caller's
     * thread, before the method returns.
     */
    override fun resolveAction(
        promoBanner: PromoBanner,
        whitelistedUrlPrefixes: List<String>,
        isEnabled: Boolean,
        onSuccess: (ActionResult) -> Unit
    ) {
        when {
            // A non-empty actionType that matches neither WebLink nor AppLink falls through the
            // inner when without a branch, so onSuccess is not called at all.
            promoBanner.actionType.isNotEmpty() ->
                when (promoBanner.actionType) {
                    PromoBannerActionType.WebLink.value -> {
                        // The formatted value, not the raw actionLink, is both checked and
                        // returned, so the whitelist sees the same string the browser will open.
                        val formattedValue = promoBanner.actionLink.withHttpScheme()
                        // check if the url is whitelisted
                        if (UrlWhitelist.isWhitelistedUrl(formattedValue, whitelistedUrlPrefixes)) {
                            onSuccess.invoke(
                                ActionResult(
                                    path = formattedValue,
                                    action = PromoBannerAction.INTERNAL_BROWSER
                                )
                            )
                        } else {
                            onSuccess.invoke(
                                ActionResult(
                                    path = formattedValue,
                                    action = PromoBannerAction.DEFAULT_BROWSER
                                )
                            )
                        }
                    }

                    // App links skip both formatting and the whitelist check.
                    PromoBannerActionType.AppLink.value -> {
                        onSuccess.invoke(
                            ActionResult(
                                path = promoBanner.actionLink,
                                action = PromoBannerAction.APP_FEATURE
                            )
                        )
                    }
                }

            else -> {
                onSuccess.invoke(
                    ActionResult(
                        path = "",
                        action = PromoBannerAction.UNKNOWN
                    )
                )
            }
        }
    }
}
