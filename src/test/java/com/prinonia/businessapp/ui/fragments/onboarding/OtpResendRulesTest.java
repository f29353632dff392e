package com.prinonia.businessapp.ui.fragments.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The OTP step's resend: the first wait of 30 s, each resend asking the back end for a new OTP and doubling the
 * wait (60, 120, 240 s) up to the 480 s cap, which sends nothing more; a refused SMS consent offers the resend in
 * a dialog.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class OtpResendRulesTest {

    private static final String NUMBER = "01712345678";
    /**
     * Built directly rather than started, so that its dispatch can be wrapped by the counting
     * server below.
     */
    private static final Backend backend = new Backend();
    private static final AtomicInteger otpRequests = new AtomicInteger();
    private static MockWebServer server;

    /** The back end, reached through a server that counts the OTP requests on their way to it. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only OTP requests are counted; String.valueOf turns a null path into "null",
                // which never matches.
                if (String.valueOf(request.getPath()).startsWith("/registration/getOtp")) {
                    otpRequests.incrementAndGet();
                }
                // Every request, counted or not, reaches the back end unchanged.
                return backend.dispatch(request);
            }
        });
        server.start();
        // Set before any activity launches, so all of the app's calls pass through this server.
        System.setProperty("app.base.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.shutdown();
    }

    /** Registration up to the OTP step, as the user gets there: the number, then the operator. */
    private static Activity openOtpStep() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));
        Activity activity = AppDriver.launch();
        ((EditText) activity.findViewById(R.id.etEntryAccountNumber)).setText(NUMBER);
        activity.findViewById(R.id.btn_next).performClick();
        AppDriver.idle();
        RecyclerView operators = activity.getWindow().getDecorView().findViewById(R.id.rv_operator_list);
        // The RecyclerView has no children until it is measured and laid out, here at 1080 wide
        // and at most 1920 tall.
        operators.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        operators.layout(0, 0, 1080, operators.getMeasuredHeight());
        // The third operator row; it must fall within the laid-out height, or getChildAt returns
        // null.
        operators.getChildAt(2).performClick();
        AppDriver.idle();
        // This confirms that the OTP step is current before any timing is checked.
        assertEquals(R.id.OnBoardingOtpFragment, host(activity).getNavController().getCurrentDestination().getId());
        return activity;
    }

    private static NavHostFragment host(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.login_nav_host_fragment);
    }

    private static OnBoardingOtpFragment otpStep(Activity activity) {
        return (OnBoardingOtpFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View resend(Activity activity) {
        return activity.findViewById(R.id.tvResendCode);
    }

    private static void wait(int seconds) {
        // Moves the main looper's clock forward by that many seconds, running the timers that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Resend stays off until shortly before the wait ends (AppDriver.idle lets 2 s pass), and is on after it. */
    private static void assertResendWaits(Activity activity, int seconds) {
        assertFalse(resend(activity).isClickable());
        // Off at seconds - 5, on at seconds + 1; for 28 that means off at 23 and on at 29.
        wait(seconds - 5);
        assertFalse("still waiting near " + seconds + " s", resend(activity).isClickable());
        wait(6);
        assertTrue("on after " + seconds + " s", resend(activity).isClickable());
    }

    private static void tapResend(Activity activity) {
        resend(activity).performClick();
        AppDriver.idle();
    }

    @Test
    public void eachResendAsksAgainAndDoublesTheWaitUpToTheCap() {
        otpRequests.set(0);
        Activity activity = openOtpStep();
        assertEquals(1, otpRequests.get());
        // Only 28 s are left, because the idle at the end of openOtpStep has already let 2 s pass.
        assertResendWaits(activity, 30 - 2);

        int requests = 1;
        // Each tap sends one new OTP request, and the next wait doubles: 60, then 120, then 240 s.
        for (int seconds : new int[] {60, 120, 240}) {
            tapResend(activity);
            assertEquals("a new OTP for the " + seconds + " s wait", ++requests, otpRequests.get());
            assertResendWaits(activity, seconds - 2);
        }

        // The next wait would be 480 s, the cap: no request is sent, and resend stays off even 600
        // s later.
        tapResend(activity);
        assertEquals("the cap sends nothing", requests, otpRequests.get());
        assertFalse(resend(activity).isClickable());
        wait(600);
        assertFalse(resend(activity).isClickable());
    }

    @Test
    public void refusedSmsConsentOnTheFirstWaitOffersTheResend() {
        otpRequests.set(0);
        Activity activity = openOtpStep();

        // A cancelled result is delivered the way the fragment gets it from the system; the
        // request code is the one the fragment checks.
        otpStep(activity).onActivityResult(13176, Activity.RESULT_CANCELED, null);
        AppDriver.idle();
        View action = activity.getWindow().getDecorView().findViewById(R.id.btnAction);
        assertNotNull("deny-SMS dialog shown", action);
        assertTrue(action.isShown());

        // The dialog's action, taken after the first wait, sends the second request and starts the
        // 60 s wait.
        wait(30);
        action.performClick();
        AppDriver.idle();
        assertEquals(2, otpRequests.get());
        assertResendWaits(activity, 60 - 2);
    }
}
