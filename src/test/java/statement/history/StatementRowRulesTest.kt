package statement.history

import android.content.Context
import app.info.InfoData
import app.statement2.TransactionHistory
import com.prinonia.businessapp.R
import com.prinonia.businessapp.shared.util.TransactionalFeatureId
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.ACCOUNT_REGISTRATION
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.ADD_MONEY
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.B2B
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.CASH_IN
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.CASH_OUT
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.MICROFINANCE
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.PAY_BILL
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.REMITTANCE
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.SAVINGS
import com.prinonia.businessapp.shared.util.TransactionalFeatureId.TRANSFER_MONEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The statement's rows, their details and the report action, per feature (Robolectric: the row headings are string resources). */
@RunWith(RobolectricTestRunner::class)
class StatementRowRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The defaults are a 500 credit with no commission and no charge; each test overrides only
     * what it checks.
     */
    private fun trx(
        feature: TransactionalFeatureId,
        amount: Double = 500.0,
        credit: Boolean = true,
        commission: Double = 0.0,
        charge: Double = 0.0,
        account: String? = "01712345678",
        requestor: String? = null,
        bank: String? = null,
        partner: String? = null,
        biller: String? = null,
    ) = TransactionHistory.Transaction(
        "Title", feature.code, account, "T1", amount, commission, credit, "2025-01-05T15:30:00",
        charge, requestor, biller, null, bank, partner, null,
    )

    private fun row(t: TransactionHistory.Transaction) = listOf(t).mapToHistory().single()

    @Test
    fun amountIsSignedByDirectionAndHiddenWhenZero() {
        // The sign follows the credit flag, and a zero amount is shown as an empty string.
        assertEquals("+ ৳500", row(trx(CASH_IN)).amount)
        assertEquals("- ৳500", row(trx(CASH_OUT, credit = false)).amount)
        assertEquals("", row(trx(B2B, amount = 0.0)).amount)
    }

    @Test
    fun commissionFeaturesShowTheCommissionAsTheAmountAndNoFee() {
        // For these features the amount column shows the commission, here +৳20 rather than 500,
        // and the commission column stays empty.
        for (feature in listOf(REMITTANCE, SAVINGS, ACCOUNT_REGISTRATION)) {
            val row = row(trx(feature, commission = 20.0))
            assertEquals(feature.name, "+ ৳20", row.amount)
            assertEquals(feature.name, "", row.commission)
        }
        assertEquals("৳20", row(trx(CASH_IN, commission = 20.0)).commission)
        // Only a positive commission is shown.
        assertEquals("", row(trx(CASH_IN, commission = -5.0)).commission)
    }

    @Test
    fun aChargeShowsWheneverItIsNonZero() {
        assertEquals("৳10", row(trx(CASH_OUT, charge = 10.0)).charge)
        // Only a zero charge is hidden, so a negative charge still shows; its exact format is not
        // pinned here.
        assertTrue(row(trx(CASH_OUT, charge = -10.0)).charge.isNotEmpty())
        assertEquals("", row(trx(CASH_OUT)).charge)
    }

    @Test
    fun bankFeaturesDescribeTheBankAndTheAccount() {
        for (feature in listOf(ADD_MONEY, TRANSFER_MONEY)) {
            // For bank features the reference is the bank name, then a newline, then the account.
            // Other features ignore the bank.
            assertEquals("City Bank\n0123456789", row(trx(feature, bank = "City Bank", account = "0123456789")).reference)
        }
        assertEquals("01712345678", row(trx(CASH_IN, bank = "City Bank")).reference)
    }

    @Test
    fun onlyCashInAndCashOutCanBeReportedWithTheChargeAccountedFor() {
        // The reported amount takes the charge into account: a credit gives 500 - 10 = 490, a
        // debit gives 500 + 10 = 510.
        val credit = trx(CASH_IN, charge = 10.0).toHistoryItem(context).report!!
        assertEquals(490.0, credit.amount, 0.0)
        assertEquals("T1", credit.trxId)
        assertEquals(510.0, trx(CASH_OUT, credit = false, charge = 10.0).toHistoryItem(context).report!!.amount, 0.0)
        for (feature in listOf(B2B, PAY_BILL, REMITTANCE, ADD_MONEY)) {
            assertNull(feature.name, trx(feature, charge = 10.0).toHistoryItem(context).report)
        }
    }

    @Test
    fun thePartyRowIsLeftOutWhenRequestorAndAccountAreBlank() {
        val accountHeading = context.getString(R.string.account_number)
        val details = { t: TransactionHistory.Transaction -> t.toHistoryGroup(context).infoList }

        // A blank account with no requestor drops the party row. When both are present, the
        // requestor is shown instead of the account.
        assertTrue(details(trx(CASH_IN, account = " ", requestor = null)).none { it.heading == accountHeading })
        assertEquals(InfoData(accountHeading, "01712345678"), details(trx(CASH_IN)).first())
        assertEquals(InfoData(accountHeading, "Rahim"), details(trx(CASH_IN, requestor = "Rahim")).first())
    }

    @Test
    fun aChargeNoteOnlyForMicrofinanceAndPayBill() {
        val amountHeading = context.getString(R.string.amount)
        val note = { t: TransactionHistory.Transaction ->
            t.toHistoryItem(context).share.infoList.single { it.heading == amountHeading }.additionalValue
        }
        // The note is the charge heading followed by " ৳10", and it only appears for microfinance
        // and pay bill when there is a charge.
        val expected = context.getString(R.string.charge) + " ৳10"
        assertEquals(expected, note(trx(MICROFINANCE, charge = 10.0, partner = "MFI")))
        assertEquals(expected, note(trx(PAY_BILL, charge = 10.0, biller = "Power")))
        assertNull(note(trx(PAY_BILL)))
        assertNull(note(trx(CASH_OUT, charge = 10.0)))
    }
}
