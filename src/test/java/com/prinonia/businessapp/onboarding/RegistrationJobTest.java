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
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.MainSecrets;
import com.prinonia.businessapp.R;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;
import com.prinonia.businessapp.ui.activity.RegistrationActivity;
import com.prinonia.businessapp.ui.fragments.onboarding.OnBoardingOtpFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Collections;

/**
 * J1: a fresh install opens registration; a wallet number and operator ask the back end for an OTP; the OTP,
 * as the SMS user-consent result delivers it, is verified and the onboarding graph moves on to the login screen.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class RegistrationJobTest {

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
    public void numberAndOperatorRequestAnOtpWhichOpensTheLoginScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Reading the SIM needs READ_PHONE_STATE and an active subscription. Here there is one
        // subscription, in slot 0.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()));

        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof RegistrationActivity);

        ((EditText) activity.findViewById(R.id.etEntryAccountNumber)).setText(NUMBER);
        activity.findViewById(R.id.btn_next).performClick();
        AppDriver.idle();

        RecyclerView operators = activity.getWindow().getDecorView().findViewById(R.id.rv_operator_list);
        assertNotNull("operator picker shown", operators);
        // Robolectric does no layout pass, so the RecyclerView has no child rows until it is
        // measured and laid out: 1080 wide exactly, at most 1920 high.
        operators.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        operators.layout(0, 0, 1080, operators.getMeasuredHeight());
        // Picks the third operator row, so at least three rows must fit in the laid-out height.
        operators.getChildAt(2).performClick();
        // The OTP request is asynchronous. Wait until the back end has drawn an OTP for the
        // number.
        AppDriver.idleUntil(() -> backend.otpFor(NUMBER) != null);

        assertNotNull("OTP drawn for the number", backend.otpFor(NUMBER));
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.login_nav_host_fragment);
        assertEquals(R.id.OnBoardingOtpFragment, host.getNavController().getCurrentDestination().getId());

        OnBoardingOtpFragment otp = (OnBoardingOtpFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Intent sms = new Intent();
        // The consent result carries the whole SMS text: the sender id from MainSecrets, then the
        // OTP the back end drew for this number.
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, new MainSecrets().getSenderId() + " Your OTP is " + backend.otpFor(NUMBER));
        // Delivered straight to the fragment, as the SMS user-consent screen would return it.
        otp.onActivityResult(13176, Activity.RESULT_OK, sms);
        // Verification is asynchronous. The graph only reaches the login screen once the back end
        // has accepted the OTP.
        AppDriver.idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.LoginFragment);
        assertEquals(R.id.LoginFragment, host.getNavController().getCurrentDestination().getId());
    }
}
