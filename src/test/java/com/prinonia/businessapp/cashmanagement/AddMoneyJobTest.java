package com.prinonia.businessapp.cashmanagement;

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
import org.robolectric.annotation.Config;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

/**
 * J17: add money from a linked bank account to the wallet, from CashManagementActivity as RouteHandler starts it, on the back-end stand-in (the
 * steps are in CashManagementJobSteps, typed and tapped on its screens, up to the success screen).
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class AddMoneyJobTest {

    /**
     * One back end for the whole class, started before its test and stopped after it.
     */
    private static Backend backend;

    /**
     * An empty compose rule: the steps start the activity themselves and drive its screens through
     * this rule.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        // Registered with the same AGENT and PIN the steps sign in with.
        backend.registerWallet(CashManagementJobSteps.AGENT, CashManagementJobSteps.PIN);
        // Seeded in the class set-up, before the steps sign the agent in.
        HomeRoutes.record(CashManagementJobSteps.AGENT, "CashIn", 1, "01822222222", 20_000.0, true);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void addsMoneyFromTheLinkedAccountThroughTheBanksPage() throws Exception {
        new CashManagementJobSteps(backend, compose).addMoneyFromTheBank();
    }
}
