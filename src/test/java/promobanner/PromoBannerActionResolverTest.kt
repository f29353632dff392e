package promobanner

import app.promo.ActionResult
import app.promo.PromoBanner
import com.prinonia.businessapp.shared.domain.PromoBannerAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a tap on a promo banner opens (DefaultPromoBannerActionResolver.resolveAction). */
class PromoBannerActionResolverTest {

    /**
     * Only partner.com and its subdomains count as whitelisted.
     */
    private val whitelist = listOf("partner.com")

    private fun resolve(actionType: String, actionLink: String): List<ActionResult> {
        val results = mutableListOf<ActionResult>()
        DefaultPromoBannerActionResolver().resolveAction(
            PromoBanner("", "", "", actionType = actionType, actionLink = actionLink),
            whitelist,
            true
        ) { results += it }
        return results
    }

    private fun assertOpens(path: String, action: PromoBannerAction, actionType: String, actionLink: String) =
        assertEquals(listOf(ActionResult(path, action)), resolve(actionType, actionLink))

    @Test
    fun webLinkOfAWhitelistedDomainOpensInTheAppWithTheSchemeAdded() {
        assertOpens("https://offers.partner.com/x", PromoBannerAction.INTERNAL_BROWSER, "webLink", "offers.partner.com/x")
        assertOpens("https://partner.com", PromoBannerAction.INTERNAL_BROWSER, "webLink", "https://partner.com")
    }

    @Test
    fun webLinkElsewhereOpensInTheDefaultBrowser() {
        assertOpens("https://other.com/x", PromoBannerAction.DEFAULT_BROWSER, "webLink", "other.com/x")
        assertOpens("http://other.com/x", PromoBannerAction.DEFAULT_BROWSER, "webLink", "http://other.com/x")
        // A domain that only starts with partner.com is not one of its subdomains, so it goes to
        // the default browser.
        assertOpens("https://partner.com.evil.io/x", PromoBannerAction.DEFAULT_BROWSER, "webLink", "partner.com.evil.io/x")
    }

    @Test
    fun appLinkOpensTheFeatureByItsRawLink() {
        // The app link is passed through unchanged as the feature path.
        assertOpens("cashin", PromoBannerAction.APP_FEATURE, "appLink", "cashin")
    }

    @Test
    fun emptyTypeIsUnknownAndAnUnknownTypeDoesNothing() {
        // An empty type gives UNKNOWN with an empty path. A type that is not recognised produces
        // no result at all.
        assertOpens("", PromoBannerAction.UNKNOWN, "", "offers.partner.com/x")
        assertEquals(emptyList<ActionResult>(), resolve("video", "offers.partner.com/x"))
    }
}
