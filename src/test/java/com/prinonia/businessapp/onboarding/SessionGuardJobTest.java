package com.prinonia.businessapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.login.PinPadLogin;
import com.prinonia.businessapp.customerservice.CustomerServiceActivity;
import com.prinonia.businessapp.home.HomeFlow;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.BaseActivity;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.ui.activity.QRCodeDisplayActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;

import network.NoConnectivityException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import core.di.CoreEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/**
 * J4 (session guard of ui.activity.BaseActivity): a change of the phone's SIM sends the app back to the splash;
 * a screen left idle ends the session at the login screen, which shows the expiry message.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class SessionGuardJobTest {

    private static final String AGENT = "01711000004";
    private static Backend backend;

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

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
        Activity loginScreen = AppDriver.start(login);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_session_expired)));

        // A call that fails for want of a network shows the check-your-connection message.
        BaseActivity.reportError(new NoConnectivityException(), loginScreen);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_checkInternetConnection_message)));
    }

    /**
     * After a login through the login screen, while a customer-service request is being made, the back end ends the
     * session (the wallet logged out elsewhere): the next call is answered 401, which the screen shows in the logout
     * dialog with the back end's message.
     */
    @Test
    public void anExpiredSessionShowsTheLogoutDialog() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PinPadLogin.logIn(backend, AGENT);
        String token = EntryPointAccessors.fromApplication(app, CoreEntryPoint.class).getSessionPreference().getToken().getAccessToken();
        Request logout = new Request.Builder().url(backend.url() + "auth/logout").header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();

        Activity screen = AppDriver.start(CustomerServiceActivity.createIntent(app));
        HomeFlow.tap(compose, "Account Unblock");
        HomeFlow.waitFor(compose, "Customer's account number");
        try (Response response = new OkHttpClient().newCall(logout).execute()) {
            assertEquals(200, response.code());
        }
        TextActionsKt.performTextInput(compose.onNode(FiltersKt.hasSetTextAction(), false), "01812345004");
        HomeFlow.tap(compose, "Send SRN");
        // The dialog (DialogPlus) is drawn in the screen's own window.
        TextView message = screen.getWindow().getDecorView().findViewById(core.R.id.tv_description);
        assertNotNull("logout dialog", message);
        assertEquals("Session expired", message.getText().toString());
    }
}
