package app.domain.usecases

import app.common.UrlWhitelist
import app.prefs.FakeCorePreference
import com.prinonia.businessapp.core.domain.entities.UrlType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which scanned or tapped address the app opens: its own QR, a whitelisted partner's page, or none. */
class GetUrlTypeUseCaseTest {
    /**
     * The whitelist is stored as a JSON array of domains.
     */
    private val preference = FakeCorePreference(whiteListUrlPrefixes = """["partner.com"]""")
    private val useCase = GetUrlTypeUseCase(preference)

    private fun typeOf(url: String) = runBlocking { useCase(url) }

    @Test
    fun onlyHttpsAddressesOfAWhitelistedDomainAreWhitelisted() {
        // Only https on the bare domain or its www host counts; http, other subdomains and longer
        // hosts that merely start with the domain do not.
        assertEquals(UrlType.WHITELISTED, typeOf("https://partner.com"))
        assertEquals(UrlType.WHITELISTED, typeOf("https://www.partner.com/o?x=1"))
        assertEquals(UrlType.UNKNOWN, typeOf("http://partner.com"))
        assertEquals(UrlType.UNKNOWN, typeOf("https://m.partner.com"))
        assertEquals(UrlType.UNKNOWN, typeOf("https://partner.com.evil.io"))
        assertEquals(UrlType.UNKNOWN, typeOf("https://partnerXcom"))
        assertEquals(UrlType.WALLET, typeOf("https://qr.wallet.example/AB12"))
    }

    @Test
    fun anUnreadableOrEmptyWhitelistAllowsNothing() {
        // A whitelist that is not a JSON array, is empty or is an empty array allows nothing.
        preference.setWhiteListUrlPrefixes("partner.com")
        assertEquals(UrlType.UNKNOWN, typeOf("https://partner.com"))
        preference.setWhiteListUrlPrefixes("")
        assertEquals(UrlType.UNKNOWN, typeOf("https://partner.com"))
        preference.setWhiteListUrlPrefixes("[]")
        assertEquals(UrlType.UNKNOWN, typeOf("https://partner.com"))
    }

    @Test
    fun promoBannerWhitelistAllowsOneSubdomainAndAnyScheme() {
        val prefixes = listOf("partner.com")
        // The banner check accepts any scheme or none and one extra label ahead of the domain; two
        // extra labels are rejected.
        assertTrue(UrlWhitelist.isWhitelistedUrl("offers.partner.com/x", prefixes))
        assertTrue(UrlWhitelist.isWhitelistedUrl("http://partner.com", prefixes))
        assertTrue(UrlWhitelist.isWhitelistedUrl("https://partner.com/a/b", prefixes))
        assertFalse(UrlWhitelist.isWhitelistedUrl("a.b.partner.com", prefixes))
        assertFalse(UrlWhitelist.isWhitelistedUrl("https://partner.com.evil.io", prefixes))
        // An empty prefix list or an empty address is never whitelisted.
        assertFalse(UrlWhitelist.isWhitelistedUrl("partner.com", emptyList()))
        assertFalse(UrlWhitelist.isWhitelistedUrl("", prefixes))
    }
}
