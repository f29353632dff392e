package com.prinonia.businessapp.savings;

import static com.prinonia.businessapp.savings.SavingsFlow.choose;
import static com.prinonia.businessapp.savings.SavingsFlow.tap;
import static com.prinonia.businessapp.savings.SavingsFlow.twoFingerTap;
import static com.prinonia.businessapp.savings.SavingsFlow.type;
import static com.prinonia.businessapp.savings.SavingsFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.SavingsRoutes;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * J23 savings account opening, from SavingsActivity's own intent: home (page settings) -> instruction ->
 * customer number -> the back end validates the customer and the savings types it offers are listed -> type ->
 * scheme (term, frequency, deposit) -> products -> nominee -> summary -> the request, then in the agent's list.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class SavingsJobTest {

    private static final String AGENT = "01711000001";
    private static final String CUSTOMER = "01812000002";
    private static final String NOMINEE_NID = "1234567890";
    private static Backend backend;

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @BeforeClass
    public static void startBackend() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void opensASavingsRequestForTheCustomer() {
        SavingsFlow.logIn(backend, AGENT);
        AppDriver.start(SavingsActivity.createIntent(ApplicationProvider.getApplicationContext(), false));

        tap(compose, "Open savings and earn commission");
        tap(compose, "I've informed Customer");
        waitFor(compose, "Customer's Number");
        type(compose, "tag_input_field", CUSTOMER);
        tap(compose, "Proceed");
        waitFor(compose, "Islamic Savings DPS");

        List<String> calls = backend.part(SavingsRoutes.class).calls();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("/api/savings/metadata "));
        assertTrue(calls.get(1), calls.get(1).startsWith("/api/savings/customer-validation ")
                && calls.get(1).contains("\"customerWallet\":\"" + CUSTOMER + "\""));

        // The type's scheme: term, frequency and deposit; the products computed for them; the nominee; the summary.
        tap(compose, "Islamic Savings DPS");
        choose(compose, "Select Term", "3 Years");
        choose(compose, "Select Frequency", "Monthly");
        choose(compose, "Select Deposit Amount", "1000");
        tap(compose, "Proceed");
        // A second finger on another product while the first taps: only the first finger's product is taken.
        twoFingerTap(compose, "tag_savings_product_list", "Alpha Savings Bank", "Beta Finance");
        waitFor(compose, "Nominee NID No.");
        type(compose, "tag_input_field", NOMINEE_NID);
        tap(compose, "Confirm");
        waitFor(compose, "Savings Summary");
        tap(compose, "Confirm");
        waitFor(compose, "Savings request is sent");

        SavingsRoutes.OpeningRequest request = backend.part(SavingsRoutes.class).requests().get(0);
        assertEquals(CUSTOMER, request.customer);
        assertEquals("islamic_savings_dps", request.schemeId);
        assertEquals("ORG_A", request.organizationCode);
        assertEquals(NOMINEE_NID, request.nominee.get("nomineeNid"));
        // Back to home closes the flow; opened again, its home leads to the agent's list of requests.
        tap(compose, "Back to Home");
        AppDriver.start(SavingsActivity.createIntent(ApplicationProvider.getApplicationContext(), false));
        tap(compose, "Monthly Summary Dashboard");
        waitFor(compose, "Request ID: " + request.requestId);
    }
}
