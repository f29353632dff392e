/*
 * Opens NotificationDialogFragment from a Gson-built TRANSACTION notification over a Robolectric
 * activity. It then reads the fragment's private viewFactory and presenter fields by reflection,
 * to see which classes a feature code chose. The payload is a JSON string nested inside the outer
 * JSON: it holds an account number and content whose transactionType picks between the two
 * remittance views of feature 17. Each dialog is shown under its own tag, built from its feature
 * and transaction type, so dialogs left open by earlier steps of the same test do not collide.
 */
package app.notification2

import androidx.fragment.app.FragmentActivity
import app.ui.nav.CloseOrLoginHandler
import com.google.gson.Gson
import com.prinonia.businessapp.R
import com.prinonia.businessapp.ui.fragments.notification.b2b.B2BNotificationCreator
import com.prinonia.businessapp.ui.fragments.notification.cashIn.CashInNotificationCreator
import com.prinonia.businessapp.ui.fragments.notification.cashmanagement.CashManagementNotificationFactory
import com.prinonia.businessapp.ui.fragments.notification.cashout.CashOutNotificationFactory
import com.prinonia.businessapp.ui.fragments.notification.generic.GenericNotificationPresenter
import com.prinonia.businessapp.ui.fragments.notification.microfinance.MicrofinanceNotificationPresenter
import com.prinonia.businessapp.ui.fragments.notification.paybill.PayBillNotificationPresenter
import com.prinonia.businessapp.ui.fragments.notification.remittance.RemittanceCommissionNotificationRenderer
import com.prinonia.businessapp.ui.fragments.notification.remittance.RemittanceRequestNotificationRenderer
import com.prinonia.businessapp.ui.fragments.notification.savings.SavingsNotificationBinder
import io.realm.Realm
import loginredirect.LoginRedirectHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Which view and which tap handler a notification's feature code picks, as the dialog opens over its host
 * (the tap job test opens a cash-in notification only).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationViewChoiceTest {

    /**
     * JUnit 4 creates a new test-class instance for each test, so each test gets its own host and
     * no dialogs carry over between tests.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The payload is serialised on its own first, so the outer JSON holds it as a string rather
     * than as an object.
     */
    private fun payload(transactionType: String) =
        Gson().toJson(mapOf("account" to mapOf("accountNumber" to "01712345678"), "content" to mapOf("trxID" to "TX42", "amount" to 500, "transactionType" to transactionType)))

    /** Opens the dialog for a feature code and answers the view factory and presenter it chose. */
    private fun open(feature: Int, transactionType: String = "DR"): Pair<Any, Any> {
        val json = Gson().toJson(mapOf("notificationType" to "TRANSACTION", "feature" to feature, "payload" to payload(transactionType)))
        val dialog = NotificationDialogFragment.newInstance(json)
        dialog.show(host.supportFragmentManager, "notification-$feature-$transactionType")
        // Lets the show transaction and the dialog's creation run, so the fields are set before
        // they are read.
        ShadowLooper.idleMainLooper()
        return field(dialog, "viewFactory") to field(dialog, "presenter")
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    private fun assertChoice(feature: Int, factory: Class<*>, presenter: Class<*>, transactionType: String = "DR"): Any {
        val (chosenFactory, chosenPresenter) = open(feature, transactionType)
        assertEquals("feature $feature", factory, chosenFactory.javaClass)
        assertEquals("feature $feature", presenter, chosenPresenter.javaClass)
        // Returned so that a caller can inspect the chosen factory's fields, as the title test
        // does with reminderText.
        return chosenFactory
    }

    @Test
    fun eachKnownFeatureHasItsViewAndClosesOrLogsIn() {
        // Features 1, 2, 3, 13, 18 and 24 each get their own view class, and all of them share
        // CloseOrLoginHandler.
        for ((feature, factory) in listOf(
            1 to CashInNotificationCreator::class.java,
            2 to B2BNotificationCreator::class.java,
            3 to CashOutNotificationFactory::class.java,
            13 to PayBillNotificationPresenter::class.java,
            18 to MicrofinanceNotificationPresenter::class.java,
            24 to SavingsNotificationBinder::class.java,
        )) {
            assertChoice(feature, factory, CloseOrLoginHandler::class.java)
        }
    }

    @Test
    fun bankTransferAndAddMoneyShareAViewWithTheirOwnTitle() {
        val transfer = assertChoice(16, CashManagementNotificationFactory::class.java, CloseOrLoginHandler::class.java)
        // Features 16 and 15 share one factory class; only reminderText, compared against the
        // string resources, tells them apart.
        assertEquals(host.getString(R.string.bank_transfer), field(transfer, "reminderText"))
        val addMoney = assertChoice(15, CashManagementNotificationFactory::class.java, CloseOrLoginHandler::class.java)
        assertEquals(host.getString(R.string.add_money), field(addMoney, "reminderText"))
    }

    @Test
    fun remittanceCommissionOnlyForACreditAndOtherwiseTheRequest() {
        // Realm.init needs a context, and the host activity serves as one.
        Realm.init(host) // as the app's start does: parsing a remittance payload needs it
        // Feature 17 with "CR" expects the commission view, and with "DR" the request view; the
        // feature code alone does not decide.
        assertChoice(17, RemittanceCommissionNotificationRenderer::class.java, CloseOrLoginHandler::class.java, transactionType = "CR")
        assertChoice(17, RemittanceRequestNotificationRenderer::class.java, CloseOrLoginHandler::class.java, transactionType = "DR")
    }

    @Test
    fun aRecreatedDialogKeepsItsNotification() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val json = Gson().toJson(mapOf("notificationType" to "TRANSACTION", "feature" to 1, "payload" to payload("DR")))
        NotificationDialogFragment.newInstance(json).show(controller.get().supportFragmentManager, "notification")
        ShadowLooper.idleMainLooper()
        // recreate destroys the activity and builds a new one. The fragment manager restores the
        // dialog under its tag, so its notification field has to come back from saved state.
        controller.recreate() // as on a rotation
        ShadowLooper.idleMainLooper()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("notification")!!
        // Read by reflection here rather than through field(), so that a null value reaches
        // assertNotNull with its message instead of failing on !!.
        val notification = dialog.javaClass.getDeclaredField("notification").apply { isAccessible = true }.get(dialog)
        assertNotNull("payload kept, no redirect to login", notification)
        assertEquals(CashInNotificationCreator::class.java, field(dialog, "viewFactory").javaClass)
    }

    @Test
    fun anUnknownFeatureIsGenericAndLeadsToLogin() {
        // Codes 9, 10 and 11 are not in the mapped lists above; each expects the generic view with
        // LoginRedirectHandler.
        for (feature in listOf(9, 10, 11)) {
            assertChoice(feature, GenericNotificationPresenter::class.java, LoginRedirectHandler::class.java)
        }
    }
}
