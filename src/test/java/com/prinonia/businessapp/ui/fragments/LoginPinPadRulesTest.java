package com.prinonia.businessapp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.composables.HomeActivity;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.LoginActivity;

import app.core.SessionManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Collections;

import user.User2;

/**
 * The login screen's PIN pad (4 or 5 digits, no more), a wrong PIN's answer, the wallet number in the header and
 * the session-expiry message it opens with.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class LoginPinPadRulesTest {

    /**
     * The local 11-digit form; a profile holding the same number as +8801712345678 must also show
     * in the header as this.
     */
    private static final String NUMBER = "01712345678";
    private static Backend backend;

    /**
     * One back end serves every case of the class: it is started once before the first case and
     * stopped after the last.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    /** A phone with its SIM in place and the phone permission given, with this wallet's profile on it. */
    private static Application phoneWithProfile(String accountNumber) {
        Application app = ApplicationProvider.getApplicationContext();
        // The permission and one active subscription in slot 0 are set before any launch; each
        // case then asserts that the launch opened LoginActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));
        User2 user = new User2();
        user.setAccountNumber(accountNumber);
        // The saved profile's account number is the one the login header shows.
        new SessionManager().saveProfile(user);
        return app;
    }

    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            // Idling after every key lets the pad update before the next key is pressed and before
            // any dot count is read.
            AppDriver.idle();
        }
    }

    /**
     * One child per digit kept, so the child count is the number of digits entered.
     */
    private static int dots(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.pin_digits_view)).getChildCount();
    }

    private static boolean canProceed(Activity activity) {
        boolean next = activity.findViewById(R.id.btn_next).isEnabled();
        // Checked on every call: if Next and the pad's Done ever disagree, any case that reads
        // canProceed fails.
        assertEquals("Next and the pad's Done agree", next, activity.findViewById(R.id.pinpad_button_done).isEnabled());
        return next;
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvEntryAccountNumber)).getText().toString();
    }

    /** The message the app showed last (its error handlers show a toast). */
    private static String shownMessage() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void padTakesFourOrFiveDigitsAndAWrongPinClearsThemForAnotherTry() {
        phoneWithProfile(NUMBER);
        backend.registerWallet(NUMBER, "12345");
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof LoginActivity);
        // The digits view is tapped first, as the user does, before any pad key is pressed.
        activity.findViewById(R.id.pin_digits_view).performClick();

        press(activity, R.id.pinpad_button_5, R.id.pinpad_button_4, R.id.pinpad_button_3);
        assertEquals(3, dots(activity));
        assertFalse(canProceed(activity));
        press(activity, R.id.pinpad_button_2);
        assertTrue(canProceed(activity));
        press(activity, R.id.pinpad_button_1);
        assertTrue(canProceed(activity));
        // A sixth key is dropped: five dots remain and the PIN sent is 54321, not the registered
        // 12345.
        press(activity, R.id.pinpad_button_9);
        assertEquals(5, dots(activity));

        press(activity, R.id.pinpad_button_done);
        // The answer comes back asynchronously, so this idles up to five times until some toast
        // has been shown.
        for (int i = 0; i < 5 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppDriver.idle();
        }
        assertTrue(shownMessage(), shownMessage().startsWith("Wrong PIN"));
        // A wrong PIN clears every digit, and both buttons turn off until four digits are entered
        // again.
        assertEquals(0, dots(activity));
        assertFalse(canProceed(activity));

        // The app goes back through its start to the login screen (its mapping of the 401 answer); there the
        // sixth key of this try is not kept either: the back end gets 12345.
        activity = AppDriver.follow(activity);
        assertTrue(activity instanceof LoginActivity);
        activity.findViewById(R.id.pin_digits_view).performClick();
        press(activity, R.id.pinpad_button_1, R.id.pinpad_button_2, R.id.pinpad_button_3, R.id.pinpad_button_4,
                R.id.pinpad_button_5, R.id.pinpad_button_6, R.id.pinpad_button_done);
        // The start of home is polled for up to 15 idles, since the login goes through the back
        // end first.
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 15 && next == null; i++) {
            AppDriver.idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("home opened", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void headerShowsTheLocalNumberAndAnUnreadableOneAsItIs() {
        // A profile number in the +880 form is shown in the header in its 11-digit local form.
        Application app = phoneWithProfile("+8801712345678");
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof LoginActivity);
        assertEquals(NUMBER, header(activity));

        // A number in neither form is shown unchanged; the screen is started again so that it
        // reads the new profile.
        new SessionManager().saveProfile(new User2("wallet-7"));
        Activity unreadable = AppDriver.start(new Intent(app, LoginActivity.class));
        assertEquals("wallet-7", header(unreadable));
    }

    @Test
    public void anExpiredSessionOpensLoginWithItsMessage() {
        Application app = phoneWithProfile(NUMBER);
        // The extra keys must match the ones LoginActivity reads; the message shows as a toast as
        // soon as the screen opens.
        Activity activity = AppDriver.start(new Intent(app, LoginActivity.class)
                .putExtra("Session_Expire", true)
                .putExtra("Session_Error_Message", "Your session has expired, please log in again"));

        assertTrue(activity instanceof LoginActivity);
        assertEquals("Your session has expired, please log in again", shownMessage());
        assertEquals(NUMBER, header(activity));
    }
}
