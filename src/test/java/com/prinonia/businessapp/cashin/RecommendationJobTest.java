package com.prinonia.businessapp.cashin;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.HomeRoutes;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import org.robolectric.annotation.Config;

/**
 * J13: services recommended after a cash-in, from the cash-in success screen's "Check offers" (the only
 * way in), on the back-end stand-in: the services the customer can be offered load, the agent recommends
 * one, and it is offered no more (the steps are in RecommendationJobSteps).
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class RecommendationJobTest {

    /**
     * One back end for the whole class, started before its test and stopped after it.
     */
    private static Backend backend;

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        // Registered before the cash-in steps sign in with the same AGENT and PIN.
        backend.registerWallet(CashInJobSteps.AGENT, CashInJobSteps.PIN);
        // Seeded once in the class set-up, before the agent signs in.
        HomeRoutes.record(CashInJobSteps.AGENT, "AddMoney", 7, "CBL", 50_000.0, true);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void recommendingAServiceTakesItOffTheList() throws Exception {
        new RecommendationJobSteps(backend, compose).recommendingAServiceTakesItOffTheList();
    }
}
