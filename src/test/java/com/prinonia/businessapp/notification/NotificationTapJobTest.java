package com.prinonia.businessapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.backend.HomeRoutes;
import com.prinonia.businessapp.home.HomeFlow;
import com.prinonia.businessapp.login.PinPadLogin;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.ui.activity.NotificationContainerActivity;
import com.prinonia.businessapp.ui.activity.PromotionContainerActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import app.notification2.NotificationDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;


/**
 * J33: a tap on a transaction notification opens the notification container, which restarts through
 * the splash while the app is not running, and shows the transaction in NotificationDialogFragment
 * while the app runs without a logged-in user (the login screen); the dialog's button goes on to the login
 * screen. With the agent logged in on the PIN pad, a transaction tap opens home's inbox on its transactions
 * tab, and a promotion tap opens home at its link.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class NotificationTapJobTest {

    /**
     * A nested JSON string: the outer notification has type TRANSACTION, and its payload is
     * escaped JSON holding the account NUMBER and the transaction TX42 for 500.
     */
    private static final String PAYLOAD =
            "{\"notificationType\":\"TRANSACTION\",\"feature\":1,\"payload\":\"{\\\"account\\\":{\\\"accountNumber\\\":\\\"01712345678\\\"},\\\"content\\\":{\\\"trxID\\\":\\\"TX42\\\",\\\"amount\\\":500,\\\"otherParty\\\":\\\"01712345678\\\",\\\"cpsGenerationTime\\\":\\\"20261213060000\\\"}}\"}";
    private static final String NUMBER = "01712345678";
    private static final String CUSTOMER = "01812000044";
    private static Backend backend;

    /**
     * Empty rule: it starts no activity itself; its finders read the activities AppDriver starts.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        HomeRoutes.record(NUMBER, "Cash In", 1, CUSTOMER, 700.0, false);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    private static Intent tap() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, NotificationContainerActivity.class);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("PAYMENT_PAYLOAD", PAYLOAD);
        return intent;
    }

    @Test
    public void tapsOpenWhatTheAppsStateAllows() {
        // Nothing of the app is running yet, so the container forwards to the splash screen.
        Activity splash = AppDriver.start(tap());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("not running: restart through the splash", SplashActivity.class.getName(), next.getComponent().getClassName());
        // The payload is handed on unchanged.
        assertEquals(PAYLOAD, next.getStringExtra("PAYMENT_PAYLOAD"));

        // The login screen of a registered wallet marks the app running, with no user logged in yet.
        Activity login = PinPadLogin.launch(backend, NUMBER, "12345");
        Activity container = AppDriver.start(tap());
        // The dialog is found among the support fragments by type; it is null if none is shown.
        NotificationDialogFragment dialog = (NotificationDialogFragment) ((FragmentActivity) container)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationDialogFragment).findFirst().orElse(null);
        assertNotNull("dialog shown", dialog);
        // TX42 is the trxID of the inner payload.
        assertEquals("TX42", ((TextView) dialog.requireView().findViewById(R.id.tvItemTwoValue)).getText().toString());
        assertEquals("Transaction ID", ((TextView) dialog.requireView().findViewById(R.id.tvItemTwoTitle)).getText().toString());

        dialog.requireView().findViewById(R.id.btnNext).performClick();
        AppDriver.idle();
        assertTrue(container.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());

        // Logged in on the PIN pad, a transaction tap brings home (running under the tap) to the inbox, on
        // its transactions tab.
        PinPadLogin.typePin(login, "12345");
        // Robolectric only records the start, so home is started by hand.
        Activity home = AppDriver.start(PinPadLogin.homeIntent(login));
        Activity inbox = AppDriver.start(tap());
        next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is already running, so the tap's intent reaches it through onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, next);
        HomeFlow.waitFor(compose, "Trade Letters");
        // The customer's Cash In entry, recorded in startBackend, shows on the transactions tab.
        HomeFlow.waitFor(compose, CUSTOMER);

        Intent promotion = new Intent(ApplicationProvider.getApplicationContext(), PromotionContainerActivity.class);
        promotion.putExtra("actionType", "appLink");
        promotion.putExtra("actionLink", "trade-letter");
        promotion.putExtra("payload", "{\"letterId\":\"L1\"}");
        Activity promotions = AppDriver.start(promotion);
        next = shadowOf(promotions).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The promotion's extras reach home as action_link and payload, unchanged, with
        // notification_type set to promotion.
        assertEquals("trade-letter", next.getStringExtra("action_link"));
        assertEquals("promotion", next.getStringExtra("notification_type"));
        assertEquals("{\"letterId\":\"L1\"}", next.getStringExtra("payload"));
    }
}
