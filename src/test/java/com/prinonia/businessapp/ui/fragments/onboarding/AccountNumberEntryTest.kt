package com.prinonia.businessapp.ui.fragments.onboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.telephony.SubscriptionManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.ui.singleton.OnBoardingSingleton
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.R
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.ui.activity.RegistrationActivity
import com.prinonia.businessapp.ui.fragments.SettingsDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * The registration's wallet-number step: which numbers let Next on, what the SIM's own number prefills, and Next
 * without the phone permission.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class AccountNumberEntryTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun forgetTheTypedNumber() {
        // The onboarding's holder lives as long as the process; each case starts as a fresh install would.
        OnBoardingSingleton.getInstance().selectedOperator = null
    }

    /** The phone's SIM in slot 0, with the number the operator wrote on it (if any), and the phone permission. */
    private fun phone(simNumber: String?, permission: Boolean = true) {
        // With permission false the permission is denied explicitly, so the case does not depend
        // on the default state.
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        else shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val subscriptions = app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val sim = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
        // With no number, setNumber is not called and the SIM carries no number at all.
        simNumber?.let { sim.setNumber(it) }
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(sim.buildSubscriptionInfo()))
    }

    private fun open(): Activity = AppDriver.launch().also { assertTrue(it is RegistrationActivity) }

    private fun Activity.field(): EditText = findViewById<EditText>(R.id.etEntryAccountNumber)!!

    private fun Activity.nextOn() = findViewById<android.view.View>(R.id.btn_next)!!.isEnabled

    @Test
    fun nextTakesOnlyAnElevenDigitNumberStartingWith01() {
        phone(simNumber = null)
        val screen = open()
        assertEquals("", screen.field().text.toString())
        assertFalse(screen.nextOn())

        // Eleven digits starting with 01 turn Next on, and spaces are ignored; ten or twelve
        // digits, a 02 start or the +880 form keep it off.
        for ((typed, on) in listOf(
            "0171234567" to false, "01712345678" to true, "017 1234 5678" to true, "02712345678" to false,
            "017123456789" to false, "+8801712345678" to false,
        )) {
            screen.field().setText(typed)
            assertEquals(typed, on, screen.nextOn())
        }
    }

    @Test
    fun theSimsNumberIsPrefilledUnlessTooShortOrAlreadyTyped() {
        phone(simNumber = "+880 1712-345678")
        val prefilled = open()
        assertEquals("01712345678", prefilled.field().text.toString())
        assertTrue(prefilled.nextOn())

        // The holder is reset partway through, so the next open behaves as a fresh install;
        // without this the first prefilled number would stay.
        forgetTheTypedNumber()
        // Neither this 7-digit number nor the 10-digit one below, which lacks the leading 0, gets
        // prefilled.
        phone(simNumber = "1712345")
        assertEquals("", open().field().text.toString())
        phone(simNumber = "1712 345 678")
        assertEquals("", open().field().text.toString())

        // No reset here: the typed 01812345678 stays in the holder and wins over the SIM's number
        // at the next open.
        phone(simNumber = "+880 1712-345678")
        open().field().setText("01812345678")
        assertEquals("01812345678", open().field().text.toString())
    }

    @Test
    fun nextWithoutThePhonePermissionAsksForIt() {
        phone(simNumber = null, permission = false)
        val screen = open()
        screen.field().setText("01712345678")

        // Without the permission, Next opens the settings dialog and the operator list never
        // appears.
        screen.findViewById<android.view.View>(R.id.btn_next)!!.performClick()
        AppDriver.idle()

        val shown = (screen as FragmentActivity).supportFragmentManager.fragments
        assertTrue(shown.toString(), shown.any { it is SettingsDialogFragment })
        assertNull(screen.window.decorView.findViewById(R.id.rv_operator_list))
    }
}
