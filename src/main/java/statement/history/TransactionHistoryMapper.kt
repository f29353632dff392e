/*
 * Turns TransactionHistory.Transaction records into the models the history screens use: list rows
 * through mapToHistory, a detail group through toHistoryGroup, and a report plus share payload
 * through toHistoryItem. Each public entry point calls private helpers that branch on the feature
 * returned by TransactionalFeatureId.findByCode, so one transaction yields different parties,
 * descriptions and amounts by feature. The helpers that pick or total amounts treat REMITTANCE,
 * SAVINGS and ACCOUNT_REGISTRATION alike, reading commission where other features read amount. The
 * functions only read the transaction and string resources from the given Context and keep no
 * state of their own.
 */
package statement.history

import android.content.Context
import app.common.formatTakaWithoutDecimals
import app.common.parseDate
import app.common.prependDash
import app.common.prependPlus
import app.common.reformatDateString
import com.prinonia.businessapp.R
import app.statement.details.Action
import app.statement.details.TransactionDetails
import app.info.InfoData
import app.statement2.TransactionHistory
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.util.TransactionalFeatureId

/**
 * Maps each transaction to one TransactionItem in the same order, and keeps the source transaction
 * on the item as originalTransaction.
 */
fun List<TransactionHistory.Transaction>.mapToHistory(): List<TransactionItem> {
    return map { transaction ->
        TransactionItem(
            isCredit = transaction.isCreditTransaction,
            title = transaction.transactionTitle,
            reference = transaction.buildDescription(),
            trxId = transaction.transactionId,
            amount = transaction.formatAmount(),
            charge = formatNonZeroCharge(transaction.charge),
            commission = transaction.formatFee(),
            time = transaction.formatDate(),
            icon = transaction.getTitleResId(),
            logo = transaction.logo,
            originalTransaction = transaction
        )
    }
}

/**
 * The detail rows are the party rows followed by the amount rows, built by buildDetailItems.
 */
fun TransactionHistory.Transaction.toHistoryGroup(context: Context): TransactionDetails = TransactionDetails(
    title = transactionTitle,
    infoList = buildDetailItems(context),
)


/**
 * report is non-null only for CASH_IN and CASH_OUT; the share block carries the party headings and
 * the short summary rows.
 */
fun TransactionHistory.Transaction.toHistoryItem(context: Context): Action = Action(
    report = buildCashTransaction(),
    share = Action.Share(
        title = transactionTitle,
        infoThumbTitle = getPrimaryParty(),
        infoThumbSubTitle = getSecondaryParty(),
        logo = logo.orEmpty(),
        infoList = buildSummaryItems(context),
    ),
)


/**
 * The trailing orEmpty applies to the whole when, so a null partnerName, requestor, billerName or
 * accountNumber gives "".
 */
private fun TransactionHistory.Transaction.getPrimaryParty() = when (TransactionalFeatureId.findByCode(featureId)) {
    TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.MICROFINANCE -> partnerName
    TransactionalFeatureId.ACCOUNT_REGISTRATION -> requestor
    TransactionalFeatureId.PAY_BILL -> billerName
    else -> accountNumber
}.orEmpty()

private fun TransactionHistory.Transaction.getSecondaryParty() = when (TransactionalFeatureId.findByCode(featureId)) {
    TransactionalFeatureId.REMITTANCE -> accountNumber
    // The "Member ID: " prefix is added only when accountNumber is non-null; otherwise orEmpty
    // gives "".
    TransactionalFeatureId.MICROFINANCE -> accountNumber?.let { "Member ID: $it" }
    TransactionalFeatureId.PAY_BILL -> requestor
    else -> accountNumber
}.orEmpty()

/**
 * Gives three or four rows: date and transaction ID always come first, then one amount row, then a
 * reference row only for MICROFINANCE with a non-blank reference.
 */
private fun TransactionHistory.Transaction.buildSummaryItems(context: Context): List<InfoData> = listOf(
    InfoData(context.getString(R.string.date_time), formatDate()),
    InfoData(context.getString(R.string.transaction_id), transactionId)
) + listOf(
    when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> {
            InfoData(context.getString(R.string.amount), commission.formatTakaWithoutDecimals())
        }

        else -> {
            // Only this branch passes a charge note, and buildChargeNote returns null for every
            // feature except MICROFINANCE and PAY_BILL.
            InfoData(context.getString(R.string.amount), amount.formatTakaWithoutDecimals(), buildChargeNote(context))
        }
    }
) + when (TransactionalFeatureId.findByCode(featureId)) {
    TransactionalFeatureId.MICROFINANCE -> {
        if (reference.isNullOrBlank()) emptyList() else listOf(InfoData(context.getString(R.string.reference), reference))
    }

    else -> emptyList()
}

/**
 * The report total comes from resolveAmount, so it includes the charge, unlike the plain amount
 * shown in the list row.
 */
private fun TransactionHistory.Transaction.buildCashTransaction() = when (TransactionalFeatureId.findByCode(featureId)) {
    TransactionalFeatureId.CASH_IN, TransactionalFeatureId.CASH_OUT -> {
        Action.Report(
            trxId = transactionId,
            amount = resolveAmount(),
            time = dateTime.parseDate(),
        )
    }

    else -> null
}

/**
 * A credit always gets the credit icon, whatever the feature; MICROFINANCE changes the icon only
 * for debits.
 */
private fun TransactionHistory.Transaction.getTitleResId(): Int {
    return if (isCreditTransaction) {
        R.drawable.ic_transaction_credit
    } else {
        when (TransactionalFeatureId.findByCode(featureId)) {
            TransactionalFeatureId.MICROFINANCE -> R.drawable.ic_transaction_microfinance
            else -> R.drawable.ic_transaction_debit
        }
    }
}

private fun TransactionHistory.Transaction.buildDetailItems(context: Context) = buildPartyDetails(context) + buildAmountDetails(context)

/**
 * Other features show a fee only when commission is above zero, so a commission of 0 or -5 gives
 * "".
 */
private fun TransactionHistory.Transaction.formatFee() = when (TransactionalFeatureId.findByCode(featureId)) {
    // These features return an empty fee, since their commission is the amount itself.
    TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> ""
    else -> if (commission > 0) commission.formatTakaWithoutDecimals() else ""
}

/**
 * Only an exact 0.0 is hidden, so a negative charge such as -5 is still formatted, unlike
 * formatFee, which needs a value above zero.
 */
private fun formatNonZeroCharge(charge: Double) = if (charge != 0.0) {
    charge.formatTakaWithoutDecimals()
} else {
    ""
}

/**
 * Missing fields become "" through orEmpty, so every branch builds with the same setters even when
 * data is absent.
 */
private fun TransactionHistory.Transaction.buildDescription(): String {
    return when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.REMITTANCE -> {
            ReceiptBuilder.Builder().setPrimary(partnerName.orEmpty()).setSecondary(accountNumber.orEmpty()).build()
        }

        TransactionalFeatureId.PAY_BILL -> {
            ReceiptBuilder.Builder().setBiller(billerName.orEmpty()).setSecondary(requestor.orEmpty()).build()
        }

        TransactionalFeatureId.MICROFINANCE -> {
            // The "Ref: " prefix depends only on reference being non-null, so an empty reference
            // still yields "Ref: ".
            ReceiptBuilder.Builder()
                .setPrimary(partnerName.orEmpty())
                .setReference(reference?.let { "Ref: $it" } ?: "")
                .setSecondary(accountNumber?.let { "Member ID: $it" } ?: "")
                .build()
        }

        TransactionalFeatureId.ADD_MONEY, TransactionalFeatureId.TRANSFER_MONEY -> {
            ReceiptBuilder.Builder().setRecipient(bankName.orEmpty()).setSecondary(accountNumber.orEmpty()).build()
        }

        TransactionalFeatureId.ACCOUNT_REGISTRATION -> {
            ReceiptBuilder.Builder().setSecondary(requestor.orEmpty()).build()
        }

        TransactionalFeatureId.SAVINGS -> {
            ReceiptBuilder.Builder().setPrimary(partnerName.orEmpty()).setSecondary(accountNumber.orEmpty()).build()
        }

        else -> {
            ReceiptBuilder.Builder().setSecondary(accountNumber.orEmpty()).build()
        }
    }
}

/**
 * The same formatted date feeds the list row, the share summary and the detail rows.
 */
private fun TransactionHistory.Transaction.formatDate(): String {
    return dateTime.reformatDateString(DateFormat.YYYMMDDTHHMMSSSSZ)
}

private fun TransactionHistory.Transaction.formatAmount(): String {
    return when (TransactionalFeatureId.findByCode(featureId)) {
        // These features take their amount from commission when credited but from amount
        // when debited. Neither branch hides a zero, unlike the else branch.
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> {
            if (isCreditTransaction) {
                commission.formatTakaWithoutDecimals().prependPlus()
            } else {
                amount.formatTakaWithoutDecimals()
            }
        }

        else -> {
            // For example, amount 500 gives the plus-prefixed value as a credit and the
            // dash-prefixed value as a debit, while 0.0 gives "".
            if (amount != 0.0) {
                if (isCreditTransaction) {
                    amount.formatTakaWithoutDecimals().prependPlus()
                } else {
                    amount.formatTakaWithoutDecimals().prependDash()
                }
            } else {
                ""
            }
        }
    }
}

/**
 * Gives the total moved. REMITTANCE, SAVINGS and ACCOUNT_REGISTRATION use commission as it
 * stands. Other features take the charge out of a credit and add it to a debit: amount 500 with
 * charge 10 gives 490 as a credit and 510 as a debit.
 */
private fun TransactionHistory.Transaction.resolveAmount(): Double {
    return when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> commission
        else -> if (isCreditTransaction) amount - charge else amount + charge
    }
}

private fun TransactionHistory.Transaction.buildPartyDetails(context: Context): List<InfoData> {
    return when (TransactionalFeatureId.findByCode(featureId)) {
        // A non-blank billerName wins, with partnerName as the fallback.
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.PAY_BILL -> {
            listOf(
                InfoData(
                    context.getString(R.string.partner_name),
                    billerName.orEmpty().ifBlank { partnerName.orEmpty() }
                )
            )
        }

        // The member ID row is always added for MICROFINANCE, even when accountNumber is null, in
        // which case its value is "".
        TransactionalFeatureId.MICROFINANCE -> {
            listOf(
                InfoData(context.getString(R.string.partner_name), billerName.orEmpty().ifBlank { partnerName.orEmpty() }),
                InfoData(context.getString(R.string.member_id), accountNumber.orEmpty())
            )
        }

        else -> {
            // The row appears when either field is non-blank, and requestor is preferred:
            // requestor "" with accountNumber "123" shows "123".
            if (!requestor.isNullOrBlank() || !accountNumber.isNullOrBlank()) {
                listOf(
                    InfoData(
                        heading = context.getString(R.string.account_number),
                        value = requestor.orEmpty().ifBlank { accountNumber.orEmpty() }
                    )
                )
            } else {
                emptyList()
            }
        }
    }
}

/**
 * Always returns seven rows in a fixed order, including charge, commission and reference rows
 * whose values may be zero or empty.
 */
private fun TransactionHistory.Transaction.buildAmountDetails(context: Context): List<InfoData> {
    // These features report their amount in the commission field
    val baseAmount = when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> commission
        else -> amount
    }
    // This local shadows the amount property, so from here on amount is the resolved total; for a
    // credit with amount 500 and charge 10, the rows read amount 500, charge 10 and total 490.
    val amount = resolveAmount()
    val charge = this.charge
    // Commission is shown as 0 for these features because their commission already appears as
    // the base amount; showing it again would count it twice.
    val commission = when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> 0.0
        else -> this.commission
    }
    return listOf(
        InfoData(context.getString(R.string.amount), baseAmount.formatTakaWithoutDecimals()),
        InfoData(context.getString(R.string.charge), charge.formatTakaWithoutDecimals()),
        InfoData(context.getString(R.string.total_amount), amount.formatTakaWithoutDecimals()),
        InfoData(context.getString(R.string.commission), commission.formatTakaWithoutDecimals()),
        InfoData(context.getString(R.string.date_time), formatDate()),
        InfoData(context.getString(R.string.transaction_id), transactionId, isCopyable = true),
        InfoData(context.getString(R.string.reference), reference.orEmpty())
    )
}

/**
 * The note is the charge label, a space and the formatted charge, for example the label followed
 * by 10 when the charge is 10; a charge of zero or below gives null.
 */
private fun TransactionHistory.Transaction.buildChargeNote(context: Context): String? {
    return when (TransactionalFeatureId.findByCode(featureId)) {
        TransactionalFeatureId.MICROFINANCE, TransactionalFeatureId.PAY_BILL -> {
            if (charge > 0.0) {
                context.getString(R.string.charge) + " " + charge.formatTakaWithoutDecimals()
            } else {
                null
            }
        }

        else -> null
    }
}
