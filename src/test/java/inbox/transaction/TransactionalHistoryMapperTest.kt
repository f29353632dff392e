package inbox.transaction

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.R
import com.prinonia.businessapp.shared.util.TransactionalFeatureId
import eq.Transaction
import eq.TransactionalNotificationHistory.Notification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox's transaction rows and details: icon, amount, fee, title, reference and the detail figures per feature. */
@RunWith(RobolectricTestRunner::class)
class TransactionalHistoryMapperTest {

    /**
     * The defaults give a 1000.0 amount, zero commission and charge, and blank text fields, so
     * each test sets only what it checks.
     */
    private fun notification(
        feature: TransactionalFeatureId,
        type: String,
        amount: Double = 1000.0,
        commission: Double = 0.0,
        charge: Double = 0.0,
        serviceName: String = "Service",
        status: String = "",
        thirdPartyName: String = "",
        reference: String = "",
        accountNo: String = "",
        sessionId: String = "",
    ) = Notification(
        feature.code,
        Transaction(
            id = "TRX1", time = "20250105103000", amount = amount, serviceName = serviceName,
            transactionType = type, otherParty = "", status = status, billerName = "",
            accountNo = accountNo, requestorCustomer = "", commissionAmount = commission,
            chargeAmount = charge, sessionId = sessionId, thirdPartyName = thirdPartyName,
            reference = reference, logo = null
        )
    )

    /**
     * One notification must map to exactly one row; single() fails otherwise.
     */
    private fun row(notification: Notification) = listOf(notification).toHistoryItems().single()

    private fun details(notification: Notification): Map<String, String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Keys are the headings as resolved from string resources, which is why the test runs
        // under Robolectric.
        return notification.toDetailsModel(context).infoList.associate { it.heading to it.value }
    }

    @Test
    fun creditTakesTheCreditIconWhateverTheFeature() {
        // "CR" always gets the credit icon. A debit takes its feature's icon, and a feature
        // without one of its own (CASH_IN) gets the default.
        assertEquals(R.drawable.ic_trx_credit, row(notification(TransactionalFeatureId.PAY_BILL, "CR")).icon)
        assertEquals(R.drawable.ic_trx_credit, row(notification(TransactionalFeatureId.REMITTANCE, "CR")).icon)
        assertEquals(R.drawable.ic_trx_bill_payment, row(notification(TransactionalFeatureId.MICROFINANCE, "DR")).icon)
        assertEquals(R.drawable.ic_trx_remittance, row(notification(TransactionalFeatureId.REMITTANCE, "DR")).icon)
        assertEquals(R.drawable.ic_trx_default, row(notification(TransactionalFeatureId.CASH_IN, "DR")).icon)
    }

    @Test
    fun commissionFeaturesShowTheCommissionOnCreditAndNoFee() {
        for (feature in listOf(
            TransactionalFeatureId.REMITTANCE,
            TransactionalFeatureId.SAVINGS,
            TransactionalFeatureId.ACCOUNT_REGISTRATION
        )) {
            // For these features a credit row shows the commission as the signed amount (+ ৳25,
            // not the 1,000). A debit row shows the unsigned full amount, and the fee stays empty
            // in both.
            val credit = row(notification(feature, "CR", commission = 25.0))
            assertEquals("+ ৳25", credit.amount)
            assertEquals("", credit.commission)
            val debit = row(notification(feature, "DR", commission = 25.0))
            assertEquals("৳1,000", debit.amount)
            assertEquals("", debit.commission)
        }
    }

    @Test
    fun otherFeaturesSignTheAmountAndShowAFeeAboveZero() {
        assertEquals("+ ৳1,000", row(notification(TransactionalFeatureId.CASH_IN, "CR")).amount)
        // Whole amounts drop the decimals (৳1,000) and others keep two (1000.5 → ৳1,000.50). A
        // zero commission leaves the fee empty.
        val debit = row(notification(TransactionalFeatureId.CASH_IN, "DR", amount = 1000.5))
        assertEquals("- ৳1,000.50", debit.amount)
        assertEquals("", debit.commission)
        assertEquals("৳5", row(notification(TransactionalFeatureId.B2B, "DR", commission = 5.0)).commission)
    }

    @Test
    fun payBillTitleAddsTheStatusOnlyWhenThereIsOne() {
        assertEquals(
            "Electricity - Success",
            row(notification(TransactionalFeatureId.PAY_BILL, "DR", serviceName = "Electricity", status = "Success")).title
        )
        // A blank status, whitespace included, leaves the title as the service name. Outside
        // PAY_BILL the status is not appended.
        assertEquals(
            "Electricity",
            row(notification(TransactionalFeatureId.PAY_BILL, "DR", serviceName = "Electricity", status = " ")).title
        )
        assertEquals("Cash In", row(notification(TransactionalFeatureId.CASH_IN, "DR", serviceName = "Cash In", status = "Success")).title)
    }

    @Test
    fun referenceLeavesOutBlankPartsAndRequestIdOfACredit() {
        assertEquals(
            "MFI",
            row(notification(TransactionalFeatureId.MICROFINANCE, "DR", thirdPartyName = "MFI")).reference
        )
        // Parts are joined with newlines in the order party, Ref, Member ID. A blank part is left
        // out together with its label.
        assertEquals(
            "MFI\nRef: R1\nMember ID: M9",
            row(notification(TransactionalFeatureId.MICROFINANCE, "DR", thirdPartyName = "MFI", reference = "R1", accountNo = "M9")).reference
        )
        assertEquals(
            "Partner\nRequest ID: S1",
            row(notification(TransactionalFeatureId.REMITTANCE, "DR", thirdPartyName = "Partner", sessionId = "S1")).reference
        )
        // The Request ID taken from sessionId appears on a debit only.
        assertEquals(
            "Partner",
            row(notification(TransactionalFeatureId.REMITTANCE, "CR", thirdPartyName = "Partner", sessionId = "S1")).reference
        )
        assertEquals(
            "Partner",
            row(notification(TransactionalFeatureId.REMITTANCE, "DR", thirdPartyName = "Partner")).reference
        )
    }

    @Test
    fun detailsNetAmountTakesTheChargeOffACreditAndAddsItToADebit() {
        val credit = details(notification(TransactionalFeatureId.CASH_IN, "CR", charge = 20.0))
        assertEquals("৳1,000", credit["Amount"])
        // Net amount takes the charge off a credit (1000 − 20 = 980) and adds it to a debit (1000
        // + 20 = 1020). Commission is listed separately and does not enter the net.
        assertEquals("৳980", credit["Net Amount"])
        val debit = details(notification(TransactionalFeatureId.CASH_IN, "DR", charge = 20.0, commission = 4.0))
        assertEquals("৳1,020", debit["Net Amount"])
        assertEquals("৳4", debit["Commission"])
    }

    @Test
    fun detailsOfACommissionCreditShowTheCommissionAsAmountAndNet() {
        val credit = details(notification(TransactionalFeatureId.SAVINGS, "CR", charge = 20.0, commission = 30.0))
        // On a commission-feature credit, the commission (30) stands as both Amount and Net, the
        // charge is ignored and Commission shows 0. A debit of the same feature follows the usual
        // rules.
        assertEquals("৳30", credit["Amount"])
        assertEquals("৳30", credit["Net Amount"])
        assertEquals("৳0", credit["Commission"])
        val debit = details(notification(TransactionalFeatureId.REMITTANCE, "DR", charge = 20.0, commission = 30.0))
        assertEquals("৳1,000", debit["Amount"])
        assertEquals("৳1,020", debit["Net Amount"])
        assertEquals("৳30", debit["Commission"])
    }
}
