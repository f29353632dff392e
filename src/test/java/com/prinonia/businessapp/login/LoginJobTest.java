package com.prinonia.businessapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.ui.activity.SplashActivity;
import com.prinonia.businessapp.ui.fragments.LoginFragment;

import app.core.SessionManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.AppPreferences;
import io.reactivex.plugins.RxJavaPlugins;

import user.User2;

/**
 * J2: a registered wallet starts at the login screen; the PIN typed on the pad is sent encrypted, the
 * back end logs the wallet in, and the app opens home, which stays open (the SIM listener's first call is
 * no SIM change) until another SIM comes in, which logs out to the splash screen.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class LoginJobTest {

    private static final String NUMBER = "01712345678";
    private static final String WRONG_PIN_NUMBER = "01712345679";
    private static final String RELOGIN_NUMBER = "01712345670";
    private static final String LEFT_NUMBER = "01712345671";
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    private static SubscriptionManager subscriptions() {
        Application app = ApplicationProvider.getApplicationContext();
        return (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    @Test
    public void pinLogsInAndHomeStaysUntilTheSimChanges() {
        // Home's animations run for ever: without a compose test clock, frames come only as the test moves
        // the clock.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        Activity home = PinPadLogin.openHome(backend, NUMBER);
        assertTrue(home.getIntent().getBooleanExtra(LoginFragment.FROM_LOGIN_SUCCESS_KEY, false));
        assertEquals(NUMBER, new SessionManager().getProfileObservable().blockingGet().getAccountNumber());

        // The call that registering the SIM listener brings is no SIM change: home stays, and sends the
        // agent (off at the back end) through the agent-status change.
        for (int i = 0; i < 10 && !backend.agentOn(NUMBER); i++) {
            AppDriver.idle();
        }
        assertFalse("home stays open", home.isFinishing());
        assertTrue(backend.agentOn(NUMBER));

        // Another SIM in the slot logs out to the splash screen.
        shadowOf(subscriptions()).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(0).buildSubscriptionInfo()));
        AppDriver.idle();
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong PIN is refused on the login screen, which stays and clears its dots; the right PIN then logs in. */
    @Test
    public void wrongPinStaysOnTheLoginScreenAndTheRightPinLogsIn() throws Exception {
        Activity activity = PinPadLogin.launch(backend, WRONG_PIN_NUMBER, "12345");
        PinPadLogin.typePin(activity, "54321");
        for (int i = 0; i < 5; i++) {
            AppDriver.idle();
        }

        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.pin_digits_view)).getChildCount());

        PinPadLogin.typePin(activity, "12345");
        assertEquals(HomeActivity.class.getName(), PinPadLogin.homeIntent(activity).getComponent().getClassName());
    }

    /**
     * A login that ends after the login screen has gone (its fragment detached while the call runs) opens
     * nothing, without an error.
     */
    @Test
    public void aLoginEndingAfterTheScreenHasGoneOpensNothing() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            FragmentActivity login = (FragmentActivity) PinPadLogin.launch(backend, LEFT_NUMBER, "12345");
            login.findViewById(R.id.pin_digits_view).performClick();
            for (int key : new int[] {R.id.pinpad_button_1, R.id.pinpad_button_2, R.id.pinpad_button_3,
                    R.id.pinpad_button_4, R.id.pinpad_button_5, R.id.pinpad_button_done}) {
                login.findViewById(key).performClick();
            }
            // The screen goes once the back end has let the wallet in, while the rest of the login runs.
            for (int i = 0; i < 500 && !backend.hasSession(LEFT_NUMBER); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(backend.hasSession(LEFT_NUMBER));
            FragmentManager fragments = login.getSupportFragmentManager();
            fragments.beginTransaction().remove(fragments.findFragmentById(R.id.login_nav_host_fragment)).commitNow();
            // The login's end records the SIM (as the last step before opening home).
            AppDriver.idleUntil(() -> AppPreferences.getInstance().getSimSlotZeroSubscriptionId() == 1);

            assertEquals(1, AppPreferences.getInstance().getSimSlotZeroSubscriptionId());
            assertEquals(Collections.emptyList(), errors);
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** A later login's texts replace the stored ones: the session kept is that of the last login. */
    @Test
    public void aLaterLoginReplacesTheStoredSessionTexts() {
        PinPadLogin.logIn(backend, RELOGIN_NUMBER);
        System.setProperty("backend.whitelisted.prefix", "other.example");
        try {
            PinPadLogin.logIn(backend, RELOGIN_NUMBER);
        } finally {
            System.clearProperty("backend.whitelisted.prefix");
        }
        assertEquals(Collections.singletonList("other.example"), new SessionManager().loadSettings().getRecipients());
    }
}
