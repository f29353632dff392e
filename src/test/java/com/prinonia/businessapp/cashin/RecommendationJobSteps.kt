package com.prinonia.businessapp.cashin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.RecommendationFetcherContract
import app.viewmodel2.RecommendationFetcherViewModel
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.start.AppDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import services.RecommendContract
import services.ServicesViewModel

/**
 * The steps of the J13 job test (RecommendationJobTest runs them under the app's Robolectric runner):
 * after a cash-in, the recommendation step loads the services the customer can still be offered, the
 * agent recommends one, and it is no longer offered.
 */
class RecommendationJobSteps(private val backend: Backend) {

    private val customer = "01933333333"

    private fun fetch(models: ViewModelProvider, key: String, scope: CoroutineScope, steps: CashInJobSteps):
        List<RecommendationFetcherContract.Effect> {
        val fetcher = models[key, RecommendationFetcherViewModel::class.java]
        val effects = steps.collect(fetcher.effects, scope)
        fetcher.setEvent(RecommendationFetcherContract.Event.AuthorizeFailedEvent(customer))
        steps.idleUntil { effects.isNotEmpty() }
        return effects
    }

    fun recommendingAServiceTakesItOffTheList() {
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        val steps = CashInJobSteps(backend)
        steps.signIn(app)
        val activity = AppDriver.start(CashInActivity.createIntent(app, false, null)) as ComponentActivity
        val models = ViewModelProvider(activity)
        val scope = CoroutineScope(Dispatchers.Main.immediate)

        val first = fetch(models, "first", scope, steps)
        assertTrue("effects: $first", first.singleOrNull() is RecommendationFetcherContract.Effect.NavigationRequested.ServicesLoaded)
        val services = (first.single() as RecommendationFetcherContract.Effect.NavigationRequested.ServicesLoaded).services
        assertEquals(listOf("SAVINGS", "INSURANCE", "REMITTANCE"), services.map { it.id })

        val recommend = models[ServicesViewModel::class.java]
        val recommendEffects = steps.collect(recommend.effects, scope)
        recommend.setEvent(RecommendContract.RecommendEvent.RecommendService(customer, services.first().id))
        steps.idleUntil { recommendEffects.isNotEmpty() }
        assertEquals(listOf(RecommendContract.RecommendResult.NavigationTarget.ToSuccess), recommendEffects)

        val second = fetch(models, "second", scope, steps)
        val left = (second.single() as RecommendationFetcherContract.Effect.NavigationRequested.ServicesLoaded).services
        assertEquals(listOf("INSURANCE", "REMITTANCE"), left.map { it.id })
        scope.cancel()
    }
}
