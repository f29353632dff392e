package com.prinonia.businessapp.cashmanagement;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.HomeRoutes;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * J19: link a bank account, from CashManagementActivity as RouteHandler starts it, on the back-end stand-in (the
 * steps are in CashManagementJobSteps).
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class LinkAccountJobTest {

    /**
     * One back end for the whole class, started before its test and stopped after it.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        // Registered with the same AGENT and PIN the steps sign in with.
        backend.registerWallet(CashManagementJobSteps.AGENT, CashManagementJobSteps.PIN);
        HomeRoutes.record(CashManagementJobSteps.AGENT, "CashIn", 1, "01822222222", 20_000.0, true);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void linksTheAccountOnceTheBankConfirms() throws Exception {
        // No compose rule: linking is driven through the view models, so the steps get none.
        new CashManagementJobSteps(backend).linkBankAccount();
    }
}
