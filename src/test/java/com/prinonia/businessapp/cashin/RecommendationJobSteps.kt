package com.prinonia.businessapp.cashin

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.prinonia.businessapp.backend.Backend
import org.junit.Assert.assertEquals

/**
 * The steps of the J13 job test (RecommendationJobTest runs them under the app's Robolectric runner):
 * after a cash-in, the success screen's "Check offers" loads the services the customer can still be
 * offered, the agent taps one, the recommendation is sent, and the back end offers it no more.
 */
class RecommendationJobSteps(private val backend: Backend, private val compose: ComposeTestRule) {

    /**
     * The service ids the back end still offers the customer. It asks the back end directly, with
     * the token the cash-in steps signed in with, and keeps the back end's order.
     */
    private fun offered(steps: CashInJobSteps): List<String> {
        val body = JsonObject().apply { addProperty("customerMsisdn", CashInJobSteps.CUSTOMER) }
        return steps.post("api/service-recommendation/recommendable-services", body, steps.token)
            .getAsJsonArray("services").map { it.asJsonObject["recommendationServiceId"].asString }
    }

    fun recommendingAServiceTakesItOffTheList() {
        val steps = CashInJobSteps(backend, compose)
        // The whole cash-in runs first, because "Check offers" is only on its success screen.
        steps.cashInValidatesTheCustomerAndMovesTheAgentsBalance()

        compose.onNodeWithText("Check offers").performClick()
        steps.settleUntilShown("Savings account")
        compose.onNodeWithText("Micro insurance").assertExists()
        compose.onNodeWithText("Remittance").assertExists()
        compose.onNodeWithText("Savings account").performClick()
        steps.settleUntilShown("Recommendation sent")
        // Savings account drops off the list. The other two stay, in this order.
        assertEquals(listOf("INSURANCE", "REMITTANCE"), offered(steps))
    }
}
