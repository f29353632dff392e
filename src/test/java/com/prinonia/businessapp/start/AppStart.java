package com.prinonia.businessapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;

import java.io.File;
import java.util.Collections;

import app.core.SessionManager;
import user.User2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.prinonia.businessapp.host.AppRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The app's start, as StartApp runs it: launcher activity, screen text printed, PNG saved. */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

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
    public void start() throws Exception {
        // Without start.wallet the app starts as on a fresh install.
        String wallet = System.getProperty("start.wallet");
        if (wallet != null) {
            // A number registered on this device, as the registration flow leaves it: the app opens at login.
            Application app = ApplicationProvider.getApplicationContext();
            // The permission and one active SIM in slot 0 let the app read the device's
            // subscription as on a registered phone.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                    SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));
            // The PIN defaults to 12345 unless start.pin is given.
            backend.registerWallet(wallet, System.getProperty("start.pin", "12345"));
            User2 user = new User2();
            user.setAccountNumber(wallet);
            new SessionManager().saveProfile(user);
        }
        Activity activity = AppDriver.launch();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String line : AppDriver.screenText(activity)) {
            System.out.println("  " + line);
        }
        // Written to target/start.png unless start.png names another path.
        File png = AppDriver.savePng(activity, new File(System.getProperty("start.png", "target/start.png")));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
