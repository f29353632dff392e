package com.prinonia.businessapp.login

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import agentstatus.AgentStatusContract
import agentstatus.loader.AgentStatusLoadingViewModel
import app.core.SessionManager
import com.prinonia.businessapp.R
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.composables.HomeActivity
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import user.User2

/**
 * The agent logs in through the login screen, as a user does: a phone with its SIM and the phone permission, the
 * wallet registered on this device and on the back end (what registration leaves), the app launched, the PIN
 * typed on the pad; home opens with the intent the login starts it with. The login answer's settings (features,
 * switches, whitelisted prefixes) are what the app saved on the way.
 */
object PinPadLogin {

    /**
     * Indexed by digit: KEYS[3] is pinpad_button_3.
     */
    private val KEYS = intArrayOf(
        R.id.pinpad_button_0, R.id.pinpad_button_1, R.id.pinpad_button_2, R.id.pinpad_button_3, R.id.pinpad_button_4,
        R.id.pinpad_button_5, R.id.pinpad_button_6, R.id.pinpad_button_7, R.id.pinpad_button_8, R.id.pinpad_button_9,
    )

    /** Logs in and opens home. */
    @JvmStatic
    @JvmOverloads
    fun openHome(backend: Backend, wallet: String, pin: String = "12345"): Activity = AppDriver.start(logIn(backend, wallet, pin))

    /** Logs in; returns the intent that the login starts home with. */
    @JvmStatic
    @JvmOverloads
    fun logIn(backend: Backend, wallet: String, pin: String = "12345"): Intent {
        val login = launch(backend, wallet, pin)
        typePin(login, pin)
        return homeIntent(login)
    }

    /** The phone, the wallet registered (with this PIN on the back end), the app launched: the login screen. */
    @JvmStatic
    fun launch(backend: Backend, wallet: String, pin: String): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission and the SIM (ID 1, slot 0) are set before the launch, so the app starts
        // with them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val subscriptions = app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        shadowOf(subscriptions).setActiveSubscriptionInfoList(
            listOf(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo())
        )
        // Registered on the back end with this PIN and saved as the phone's profile before the
        // launch; that is what opens the login screen.
        backend.registerWallet(wallet, pin)
        SessionManager().saveProfile(User2(wallet))
        val login = AppDriver.launch()
        assertTrue(login is LoginActivity)
        return login
    }

    /** Types the PIN on the login screen's pad, then Done. */
    @JvmStatic
    fun typePin(login: Activity, pin: String) {
        login.findViewById<View>(R.id.pin_digits_view)!!.performClick()
        (pin.map { KEYS[it - '0'] } + R.id.pinpad_button_done).forEach {
            login.findViewById<View>(it)!!.performClick()
            // Each press is idled through before the next key.
            AppDriver.idle()
        }
    }

    /** The intent that the login screen starts home with, once the login is through. */
    @JvmStatic
    fun homeIntent(login: Activity): Intent {
        var next = shadowOf(login).nextStartedActivity
        // Up to 15 idles for home to start; if it never does, the assertion fails on a null class
        // name.
        repeat(15) { if (next == null) { AppDriver.idle(); next = shadowOf(login).nextStartedActivity } }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The assertion above rules out null here.
        return next!!
    }

    /**
     * The agent turns its status on from home (J11): the agent-status screen's changing step, through its view
     * model, as AgentStatusJobTest drives it; the gated features then open straight away.
     */
    @JvmStatic
    fun turnAgentOn(backend: Backend, home: Activity, wallet: String) {
        val activity = home as ComponentActivity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        // The view model's saved-state arguments come from DEFAULT_ARGS_KEY; action_link is given
        // empty.
        extras[DEFAULT_ARGS_KEY] = bundleOf("action_link" to "")
        // Got from home's own ViewModelStore, so the view model lives as long as home.
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[
            AgentStatusLoadingViewModel::class.java].setEvent(AgentStatusContract.Idle.DefaultIdle)
        // Idles only while the agent is still off, at most 15 times, then asserts.
        repeat(15) { if (!backend.agentOn(wallet)) AppDriver.idle() }
        assertTrue(backend.agentOn(wallet))
    }
}
