package com.prinonia.businessapp.composables

import api.session.AccountRepository
import app.browser.BrowserRequest
import app.common.Destination
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.di.factory2.RecentTransactionHistoryUseCase
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.GetUrlTypeUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ConnectivityException
import app.home.navgraph.HomeUiStates.HomeAction
import app.home.navgraph.HomeUiStates.HomeEffect
import app.model.AppSettings
import app.prefs.FakeCorePreference
import app.promo.PromoBanner
import app.result.Result
import com.prinonia.businessapp.composables.HomeContract.NavigationEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

/**
 * The home's routing decisions: where a scanned code leads (the shell's view model), what a feature tile does for
 * an active or inactive agent, and what a promo banner tap opens (the home tab's view model).
 */
class HomeRoutingDecisionsTest {

    @get:Rule
    val main = MainDispatcherRule()

    /** The agent's account (its status) and the banner whitelist, counting the whitelist fetches. */
    private class Account(var answer: Result<AppSettings>) : AccountRepository by unused() {
        // Counts fetchSuggestions calls: a modal banner makes none, and every other banner tap
        // makes one, even when nothing opens.
        var whitelistFetches = 0
        override suspend fun fetchAccount() = answer
        // The banner whitelist holds only "partner.com", so "other.com" links fall outside it.
        override suspend fun fetchSuggestions(): List<String> = listOf("partner.com").also { whitelistFetches++ }
    }

    /**
     * Shared by both view models and starting as an active agent; tests change answer in place
     * between taps.
     */
    private val account = Account(Result.Success(AppSettings(agentStatus = true)))

    /**
     * The scanner's whitelist comes from the preference JSON, not from Account's suggestions.
     */
    private fun shell() = HomeViewModel(
        unused(), account, NoEvents, GetUrlTypeUseCase(FakeCorePreference(whiteListUrlPrefixes = """["partner.com"]""")), TestDispatchers,
    )

    private fun homeTab() = app.home.navgraph.HomeViewModel(
        SetEventUseCase(NoEvents),
        GetBalanceUseCase(unused(), FakeSessions()),
        RecentTransactionHistoryUseCase(unused(), FakeSessions(), TestDispatchers),
        account, unused(), unused(), unused(), unused(), unused(), unused(),
        TestDispatchers,
    )

    /**
     * Takes the next effect only; any effect other than NavigateTo fails the cast rather than
     * being skipped.
     */
    private suspend fun HomeViewModel.scan(url: String): Pair<String, Map<String, Any>> {
        setEvent(HomeContract.Event.ProcessScannerResult(url))
        val request = (effects.first() as NavigationEvent.Navigate.NavigateTo).request
        return request.name to request.params
    }

    @Test
    fun scannedCodeOpensCashInTheAppsBrowserOrTheDefaultOne() = runTest {
        val vm = shell()
        val wallet = "https://qr.wallet.example/AB12"
        assertEquals(Destination.CashIn.name to mapOf("extra_wallet_url" to wallet), vm.scan(wallet))
        val partner = "https://partner.com/offer"
        assertEquals(
            Destination.InternalBrowser.name to mapOf("browser-request" to BrowserRequest("", partner)),
            vm.scan(partner)
        )
        // The same host over http, not https, goes to the default browser.
        val other = "http://partner.com/offer"
        assertEquals(Destination.ExternalBrowser.name to mapOf("scanned_url" to other), vm.scan(other))
    }

    @Test
    fun featureTileOpensForAnActiveAgentAndAsksAnInactiveOneToSwitchOn() = runTest {
        val vm = homeTab()
        vm.setEvent(HomeAction.TapFeatureAction("cash-in"))
        assertEquals(HomeEffect.NavigationEffect.LaunchFeatureEffect("cash-in"), vm.effects.first())

        // The second tap sees the new status, so each tap fetches the account again rather than
        // reusing the first answer.
        account.answer = Result.Success(AppSettings(agentStatus = false))
        vm.setEvent(HomeAction.TapFeatureAction("cash-in"))
        assertEquals(HomeEffect.NavigationEffect.ShowAgentStatusEffect("cash-in"), vm.effects.first())

        val error = ConnectivityException()
        account.answer = Result.Failure(error)
        vm.setEvent(HomeAction.TapFeatureAction("cash-in"))
        // The failure's own exception reaches the effect, checked by identity.
        assertSame(error, (vm.effects.first() as HomeEffect.GenericErrorEffect).error)
    }

    @Test
    fun bannerWithAModalOnlyShowsTheModal() = runTest {
        val vm = homeTab()
        val banner = PromoBanner("Offer", "Body", "", isBottomModalAvailable = true, actionType = "webLink", actionLink = "partner.com")

        vm.setEvent(HomeAction.PromoBannerDetailsAction(banner))

        assertEquals(HomeEffect.NavigationEffect.ShowPromoBannerEffect(banner), vm.effects.first())
        assertEquals(0, account.whitelistFetches)
    }

    @Test
    fun bannerWithoutAModalOpensWhatItsActionResolvesTo() = runTest {
        val vm = homeTab()
        fun tap(type: String, link: String) = vm.setEvent(HomeAction.PromoBannerDetailsAction(PromoBanner("", "", "", actionType = type, actionLink = link)))

        tap("appLink", "cash-in")
        assertEquals(HomeEffect.NavigationEffect.LaunchFeatureEffect("cash-in"), vm.effects.first())
        tap("webLink", "partner.com/offer")
        assertEquals(HomeEffect.NavigationEffect.LaunchInternalBrowserEffect("https://partner.com/offer"), vm.effects.first())
        tap("webLink", "other.com/offer")
        assertEquals(HomeEffect.NavigationEffect.LaunchDefaultBrowserEffect("https://other.com/offer"), vm.effects.first())
        // Three taps, three fetches: the app link fetches the whitelist too.
        assertEquals(3, account.whitelistFetches)

        tap("", "partner.com/offer")
        // An empty action type emits nothing, so the wait runs out after 1,000 ms and gives null;
        // the fetch still happens.
        assertNull(withTimeoutOrNull(1_000) { vm.effects.first() })
        assertEquals(4, account.whitelistFetches)
    }
}
