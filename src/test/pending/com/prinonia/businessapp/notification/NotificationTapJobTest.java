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
import com.prinonia.businessapp.ui.activity.NotificationContainerActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import app.core.UserRepositoryImpl;
import app.notification2.NotificationDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * J33: a tap on a transaction notification opens the notification container, which restarts through
 * the splash while the app is not running, and shows the transaction in NotificationDialogFragment
 * while the app runs without a logged-in user; the dialog's button goes on to the login screen.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class NotificationTapJobTest {

    private static final String PAYLOAD =
            "{\"notificationType\":\"TRANSACTION\",\"feature\":1,\"payload\":\"{\\\"content\\\":{\\\"trxID\\\":\\\"TX42\\\",\\\"amount\\\":500,\\\"otherParty\\\":\\\"01712345678\\\"}}\"}";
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
    public void tapWhileTheAppRunsShowsTheTransactionAndLeadsToLogin() {
        Activity splash = AppDriver.start(tap());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("not running: restart through the splash", SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAYLOAD, next.getStringExtra("PAYMENT_PAYLOAD"));

        // The login screen marks the app running (LoginFragment.onCreate), with no user logged in yet.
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
    }
}
