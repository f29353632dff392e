/*
 * Walks the app under Robolectric on a small phone configuration, from launch through
 * registration, operator choice, OTP and PIN login to home, and checks each control on the way.
 * Views are checked by usable and driven by tap, which first runs usable and then sends a down and
 * up at the control's middle through the window root, so a control that another view covers fails.
 * touched repeats view hit-testing over the tree to find what a touch at a point reaches. The back
 * end runs once for the class and supplies the OTP. Home is Compose, so its bottom bar is checked
 * through semantics node bounds instead.
 */
package com.prinonia.businessapp.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.MainSecrets;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.home.HomeFlow;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.login.PinPadLogin;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.RegistrationActivity;
import com.prinonia.businessapp.ui.fragments.onboarding.OnBoardingOtpFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.File;
import java.util.Collections;

/**
 * A phone of 360 x 740 dp, from the first screen by touch: registration, the operator sheet, the OTP screen, the
 * login screen with its forgot-PIN sheet and PIN pad, to home and its bottom bar. Each control on the way has a size, lies on the
 * screen, shows its word or picture, and is the view that a touch at its middle reaches.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class, qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneWalkTest {

    /**
     * An empty rule starts no activity; AppDriver launches them, and the rule only gives access to
     * the Compose nodes on home.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private static final String NUMBER = "01712345678";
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
    public void fromTheFirstScreenToHomeEveryControlIsOnScreenAndTakesTheTouch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Grants the phone-state permission and sets up exactly one active subscription, id 1 in
        // slot 0, before anything is launched.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));

        Activity activity = AppDriver.launch();
        // The walk must begin on registration, or the ids checked next would not be there.
        assertTrue(activity instanceof RegistrationActivity);
        View screen = activity.getWindow().getDecorView();
        usable(screen, R.id.ibBack, R.id.btnChangeLanguage, R.id.etEntryAccountNumber, R.id.tvTermsAndCondition, R.id.btn_next);
        // Tapping the field runs the same checks as any control; the number is then set directly
        // rather than typed key by key.
        tap(screen, R.id.etEntryAccountNumber);
        ((EditText) activity.findViewById(R.id.etEntryAccountNumber)).setText(NUMBER);
        tap(screen, R.id.btn_next);

        // The operator sheet: five operators and Close.
        RecyclerView operators = screen.findViewById(R.id.rv_operator_list);
        assertNotNull("operator sheet shown", operators);
        // A RecyclerView has children only for rows it has laid out, so a count of 5 means all
        // five operators fit on the 740 dp screen at once.
        assertEquals(5, operators.getChildCount());
        for (int i = 0; i < 5; i++) {
            usable(operators.getChildAt(i));
        }
        usable(screen, R.id.tvClose);
        AppDriver.savePng(activity, new File("target/small-phone/operators.png"));
        // Picks the third operator from the top; any row takes the flow on to the OTP screen.
        tap(operators.getChildAt(2));
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.login_nav_host_fragment);
        AppDriver.idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.OnBoardingOtpFragment);
        // Confirms the wait really ended on the OTP screen, failing with both ids otherwise.
        assertEquals(R.id.OnBoardingOtpFragment, host.getNavController().getCurrentDestination().getId());
        usable(screen, R.id.ibBack, R.id.tvChangeAccountNumber, R.id.tvResendCode);
        // The OTP as the SMS user-consent dialog hands it over.
        Intent sms = new Intent();
        // The message body is the sender id from MainSecrets followed by the back end's OTP for
        // NUMBER, in the shape the fragment reads from the consent result.
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, new MainSecrets().getSenderId() + " Your OTP is " + backend.otpFor(NUMBER));
        ((OnBoardingOtpFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .onActivityResult(13176, Activity.RESULT_OK, sms);
        AppDriver.idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.LoginFragment);
        assertEquals(R.id.LoginFragment, host.getNavController().getCurrentDestination().getId());

        // The login screen, its forgot-PIN sheet, the PIN typed on the pad.
        usable(screen, R.id.et_enter_pin, R.id.pin_digits_view, R.id.tv_forget_pin, R.id.btn_next,
                R.id.pinpad_button_0, R.id.pinpad_button_5, R.id.pinpad_button_9, R.id.pinpad_button_clear, R.id.pinpad_button_done);
        AppDriver.savePng(activity, new File("target/small-phone/login.png"));
        tap(screen, R.id.tv_forget_pin);
        usable(screen, R.id.btnAction, R.id.tvClose);
        tap(screen, R.id.tvClose);
        // The sheet must be gone before the PIN pad is touched, or its views could lie over the
        // pad and take the taps.
        AppDriver.idleUntil(() -> screen.findViewById(R.id.tvClose) == null);
        // Focuses the PIN field so the pad's keys enter digits into it.
        tap(screen, R.id.pin_digits_view);
        // Digits 1 to 5 then Done; each tap waits for the app to settle before the next key.
        for (int key : new int[] {R.id.pinpad_button_1, R.id.pinpad_button_2, R.id.pinpad_button_3, R.id.pinpad_button_4,
                R.id.pinpad_button_5, R.id.pinpad_button_done}) {
            tap(screen, key);
        }

        // Home's bottom bar: each tab on the screen; a tap on Inbox opens it.
        View homeScreen = AppDriver.start(PinPadLogin.homeIntent(activity)).getWindow().getDecorView();
        for (int title : new int[] {R.string.dashboard_home, R.string.dashboard_inbox, R.string.dashboard_scanner,
                R.string.dashboard_statements, R.string.dashboard_campaign}) {
            String label = app.getString(title);
            HomeFlow.waitFor(compose, label);
            // The lowest node with the label is the bar's (the drawer's Home item lies above it).
            Rect tab = Rect.Companion.getZero();
            // hasText with both flags false matches the whole label exactly and with case; the
            // merged tree is used, so each tab is one node.
            for (SemanticsNode node : compose.onAllNodes(FiltersKt.hasText(label, false, false), false).fetchSemanticsNodes(true, "")) {
                if (node.getBoundsInWindow().getBottom() >= tab.getBottom()) {
                    tab = node.getBoundsInWindow();
                }
            }
            // Bounds are window coordinates, so they compare directly with the decor view's width
            // and height.
            assertTrue(label + " tab at " + tab, tab.getWidth() > 0 && tab.getHeight() > 0 && tab.getLeft() >= 0
                    && tab.getTop() >= 0 && tab.getRight() <= homeScreen.getWidth() && tab.getBottom() <= homeScreen.getHeight());
        }
        HomeFlow.tap(compose, app.getString(R.string.dashboard_inbox));
        // Text only the Inbox screen shows, proving the tap opened it.
        HomeFlow.waitFor(compose, "Trade Letters");
    }

    private static void usable(View screen, int... ids) {
        for (int id : ids) {
            View view = screen.findViewById(id);
            // A missing view fails with its resource entry name rather than a bare number.
            assertNotNull(screen.getResources().getResourceEntryName(id) + " shown", view);
            usable(view);
        }
    }

    /** Has a size, lies on the screen, shows its word or picture, and, while it takes clicks, is what a touch at its middle reaches. */
    private static void usable(View view) {
        // Views with no id, such as the operator rows, are named by toString instead.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is " + view.getWidth() + " x " + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " at " + at[0] + "," + at[1] + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // EditText is a TextView but may start empty, so only other text views must carry text.
        if (view instanceof TextView && !(view instanceof EditText)) {
            assertTrue(name + " has no word", ((TextView) view).getText().length() > 0);
        }
        if (view instanceof ImageView) {
            assertNotNull(name + " has no picture", ((ImageView) view).getDrawable());
        }
        if (view.isClickable()) {
            // Only clickable views are checked for cover; the middle uses float division, so a 101
            // px wide view is aimed at 50.5 px in.
            assertSame(name + " is covered", view, touched(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f));
        }
    }

    /** The view that a touch at x, y reaches, as views hand it on: the top child first, the first that takes a click. */
    private static View touched(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Left and top edges are inside and right and bottom are not: a view at x 0 of width 100
        // covers 0 up to just below 100. A view that is not VISIBLE reaches nothing, nor do its
        // children.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children draw over earlier ones, so they are asked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = touched(group.getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // When no child takes the touch, the group itself answers if clickable; null lets the
        // parent go on to lower siblings and then itself.
        return view.isClickable() ? view : null;
    }

    private static void tap(View screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(screen.getResources().getResourceEntryName(id) + " shown", view);
        tap(view);
    }

    /** A finger down and up at the middle of the view, sent to its window as the screen sends it. */
    private static void tap(View view) {
        // Every tapped control also passes the checks of usable.
        usable(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the same down time, with the up 50 ms after it, as one gesture.
        long now = SystemClock.uptimeMillis();
        // Sent to the root, the events go through normal dispatch, so whatever view is on top at
        // that point gets them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the app finish what the tap started before the next step looks at the screen.
        AppDriver.idle();
    }
}
