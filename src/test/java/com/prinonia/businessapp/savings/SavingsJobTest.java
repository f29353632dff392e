package com.prinonia.businessapp.savings;

import static com.prinonia.businessapp.savings.SavingsFlow.tap;
import static com.prinonia.businessapp.savings.SavingsFlow.type;
import static com.prinonia.businessapp.savings.SavingsFlow.waitFor;
import static org.junit.Assert.assertEquals;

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
 * J23 savings account opening, from SavingsActivity's own intent: home -> instruction -> customer ->
 * savings type -> scheme (term, frequency, deposit) -> products -> nominee -> summary -> success; the
 * back end receives the opening request for that customer, product and nominee.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class SavingsJobTest {

    private static final String AGENT = "01711000001";
    private static final String CUSTOMER = "01812000002";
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
    public void opensASavingsAccountForTheCustomer() {
        try {
            openSavings();
        } catch (AssertionError e) {
            throw new AssertionError("back end saw " + backend.part(SavingsRoutes.class).calls(), e);
        }
        List<SavingsRoutes.OpeningRequest> requests = backend.part(SavingsRoutes.class).requests();
        assertEquals(1, requests.size());
        SavingsRoutes.OpeningRequest request = requests.get(0);
        assertEquals(CUSTOMER, request.customer);
        assertEquals("islamic_savings_dps", request.schemeId);
        assertEquals("islamic_savings_dps_ORG_A_3Y", request.productId);
        assertEquals("1234567890", request.nominee.get("nomineeNid"));
    }

    private void openSavings() {
        SavingsFlow.logIn(backend, AGENT);
        AppDriver.start(SavingsActivity.createIntent(ApplicationProvider.getApplicationContext(), false));

        tap(compose, "Open savings and earn commission");
        tap(compose, "I've informed Customer");
        waitFor(compose, "Customer's Number");
        type(compose, "tag_input_field", CUSTOMER);
        tap(compose, "Proceed");
        tap(compose, "Islamic Savings DPS");
        tap(compose, "Select Term");
        tap(compose, "3 Years");
        tap(compose, "Select Frequency");
        tap(compose, "Monthly");
        tap(compose, "Select Deposit Amount");
        tap(compose, "1000");
        tap(compose, "Proceed");
        tap(compose, "Alpha Savings Bank");
        waitFor(compose, "Nominee NID No.");
        type(compose, "tag_nominee_nomineeNid", "1234567890");
        tap(compose, "Confirm");
        waitFor(compose, "Savings Summary");
        tap(compose, "Confirm");
        waitFor(compose, "Savings request is sent");
    }
}
