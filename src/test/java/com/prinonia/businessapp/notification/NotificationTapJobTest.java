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
import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.ui.activity.NotificationContainerActivity;
import com.prinonia.businessapp.ui.activity.PromotionContainerActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import app.common.Destination;
import app.core.SessionManager;
import app.core.UserRepositoryImpl;
import app.notification2.NotificationDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import user.User2;

/**
 * J33: a tap on a transaction notification opens the notification container, which restarts through
 * the splash while the app is not running, and shows the transaction in NotificationDialogFragment
 * while the app runs without a logged-in user; the dialog's button goes on to the login screen. With the
 * agent logged in, a transaction tap opens home at the inbox and a promotion tap opens home at its link.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class NotificationTapJobTest {

    private static final String PAYLOAD =
            "{\"notificationType\":\"TRANSACTION\",\"feature\":1,\"payload\":\"{\\\"account\\\":{\\\"accountNumber\\\":\\\"01712345678\\\"},\\\"content\\\":{\\\"trxID\\\":\\\"TX42\\\",\\\"amount\\\":500,\\\"otherParty\\\":\\\"01712345678\\\",\\\"cpsGenerationTime\\\":\\\"20261213060000\\\"}}\"}";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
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
        Activity splash = AppDriver.start(tap());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("not running: restart through the splash", SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAYLOAD, next.getStringExtra("PAYMENT_PAYLOAD"));

        // The login screen of a registered wallet marks the app running (LoginFragment.onCreate), with no
        // user logged in yet.
        User2 user = new User2();
        user.setAccountNumber("01712345678");
        new SessionManager().saveProfile(user);
        new UserRepositoryImpl().setPushEnabled(true).blockingSubscribe();
        Activity container = AppDriver.start(tap());
        NotificationDialogFragment dialog = (NotificationDialogFragment) ((FragmentActivity) container)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationDialogFragment).findFirst().orElse(null);
        assertNotNull("dialog shown", dialog);
        assertEquals("TX42", ((TextView) dialog.requireView().findViewById(R.id.tvItemTwoValue)).getText().toString());

        dialog.requireView().findViewById(R.id.btnNext).performClick();
        AppDriver.idle();
        assertTrue(container.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());

        // With the agent logged in, a transaction tap opens home at the inbox.
        AppDriver.signIn(backend, "01712345678", "12345");

        Activity inbox = AppDriver.start(tap());
        Intent home = shadowOf(inbox).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Destination.Inbox.INSTANCE.getName(), home.getStringExtra("action_link"));
        assertEquals("transaction", home.getStringExtra("notification_type"));

        Intent promotion = new Intent(ApplicationProvider.getApplicationContext(), PromotionContainerActivity.class);
        promotion.putExtra("actionType", "appLink");
        promotion.putExtra("actionLink", "trade-letter");
        promotion.putExtra("payload", "{\"letterId\":\"L1\"}");
        Activity promotions = AppDriver.start(promotion);
        home = shadowOf(promotions).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("trade-letter", home.getStringExtra("action_link"));
        assertEquals("promotion", home.getStringExtra("notification_type"));
        assertEquals("{\"letterId\":\"L1\"}", home.getStringExtra("payload"));
    }
}
