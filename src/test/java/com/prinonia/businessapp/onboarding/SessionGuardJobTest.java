package com.prinonia.businessapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.ui.activity.QRCodeDisplayActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;
import java.util.Collections;

/**
 * J4 (session guard of ui.activity.BaseActivity): a change of the phone's SIM sends the app back to the splash;
 * a screen left idle ends the session at the login screen, which shows the expiry message.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class SessionGuardJobTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void simChangeAndIdleScreenEndTheSession() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));
        Activity screen = AppDriver.launch();
        shadowOf(app).clearNextStartedActivities();

        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(0).buildSubscriptionInfo()));
        AppDriver.idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // The agent QR screen, as the login screen's QR icon opens it: kept out of screenshots, and left
        // idle it ends the session at the login screen, which shows the expiry message.
        Activity qr = AppDriver.start(new Intent(app, QRCodeDisplayActivity.class));
        assertTrue((qr.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Intent login = shadowOf(qr).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("Session_Expire", false));
        assertTrue(qr.isFinishing());
        AppDriver.start(login);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_session_expired)));
    }
}
