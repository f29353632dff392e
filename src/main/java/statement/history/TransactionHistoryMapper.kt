package statement.history

import android.content.Context
import app.common.FormatUtils
import app.common.formatDateString
import app.common.parseDateTime
import app.config3.R
import app.statement.details.Action
import app.statement.details.TransactionDetails
import app.info.InfoData
import app.statement2.TransactionHistory
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.util.TransactionalFeatureId

/**
 * Produces one item per transaction in the same order. The source transaction is kept for later
 * actions.
 */
fun List<TransactionHistory.Transaction>.mapToHistory(): List<TransactionItem> {
    return map { transaction ->
        TransactionItem(
            isCredit = transaction.isCreditTransaction,
            title = transaction.title,
            description = transaction.buildDescription(),
            transactionId = transaction.transactionId,
            amount = transaction.formatAmount(),
            charge = formatNonZeroCharge(transaction.chargeValue),
            fee = transaction.formatFee(),
            date = transaction.formatDate(),
            typeRes = transaction.getTitleResId(),
            logoUrl = transaction.logoUrl,
            transaction = transaction
        )
    }
}

fun TransactionHistory.Transaction.toHistoryGroup(context: Context): TransactionDetails = TransactionDetails(
    title = title,
    details = buildDetailItems(context),
)


fun TransactionHistory.Transaction.toHistoryItem(context: Context): Action = Action(
    cashTransaction = buildCashTransaction(),
    share = Action.Share(
        title = title,
        primaryParty = getPrimaryParty(),
        secondaryParty = getSecondaryParty(),
        infoIcon = logoUrl.orEmpty(),
        details = buildSummaryItems(context),
    ),
)


/**
 * Unmatched features fall back to accountNumber. orEmpty makes the result never null.
 */
private fun TransactionHistory.Transaction.getPrimaryParty() = when (TransactionalFeatureId.fromValue(feature)) {
    TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.MICROFINANCE -> partnerName
    TransactionalFeatureId.ACCOUNT_REGISTRATION -> requestor
    TransactionalFeatureId.PAY_BILL -> biller
    else -> accountNumber
}.orEmpty()

private fun TransactionHistory.Transaction.getSecondaryParty() = when (TransactionalFeatureId.fromValue(feature)) {
    TransactionalFeatureId.REMITTANCE -> accountNumber
    TransactionalFeatureId.MICROFINANCE -> accountNumber?.let { "Member ID: $it" }
    TransactionalFeatureId.PAY_BILL -> requestor
    else -> accountNumber
}.orEmpty()

private fun TransactionHistory.Transaction.buildSummaryItems(context: Context): List<InfoData> = listOf(
    InfoData(context.getString(R.string.date_time), formatDate()),
    InfoData(context.getString(R.string.transaction_id), transactionId)
) + listOf(
    when (TransactionalFeatureId.fromValue(feature)) {
        // The summary amount follows the same split as formatAmount. Only the else branch gets a
        // charge note, which may be null.
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> {
            InfoData(context.getString(R.string.amount), FormatUtils.formatTakaWithoutDecimals(commissionValue))
        }

        else -> {
            InfoData(context.getString(R.string.amount), FormatUtils.formatTakaWithoutDecimals(amountValue), buildChargeNote(context))
        }
    }
) + when (TransactionalFeatureId.fromValue(feature)) {
    // The reference row is added only for MICROFINANCE and only when it is not blank.
    // buildAmountDetails always adds it, even when empty.
    TransactionalFeatureId.MICROFINANCE -> {
        if (reference.isNullOrBlank()) emptyList() else listOf(InfoData(context.getString(R.string.reference), reference))
    }

    else -> emptyList()
}

/**
 * Only CASH_IN and CASH_OUT produce a report. Every other feature yields null.
 */
private fun TransactionHistory.Transaction.buildCashTransaction() = when (TransactionalFeatureId.fromValue(feature)) {
    TransactionalFeatureId.CASH_IN, TransactionalFeatureId.CASH_OUT -> {
        Action.Report(
            title = transactionId,
            amount = resolveAmount(),
            startTime = parseDateTime(date),
        )
    }

    else -> null
}

/**
 * A credit always gets the credit icon. The microfinance icon applies only to debits.
 */
private fun TransactionHistory.Transaction.getTitleResId(): Int {
    return if (isCreditTransaction) {
        R.drawable.ic_transaction_credit
    } else {
        when (TransactionalFeatureId.fromValue(feature)) {
            TransactionalFeatureId.MICROFINANCE -> R.drawable.ic_transaction_microfinance
            else -> R.drawable.ic_transaction_debit
        }
    }
}

/**
 * Party rows always come before the amount rows.
 */
private fun TransactionHistory.Transaction.buildDetailItems(context: Context) = buildPartyDetails(context) + buildAmountDetails(context)

private fun TransactionHistory.Transaction.formatFee() = when (TransactionalFeatureId.fromValue(feature)) {
    // These features return an empty fee, since their commissionValue is the amount itself.
    TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> ""
    else -> if (commissionValue > 0) FormatUtils.formatTakaWithoutDecimals(commissionValue) else ""
}

/**
 * Any non-zero charge is shown, negative ones too. formatFee, by contrast, shows commission only
 * when it is above zero.
 */
private fun formatNonZeroCharge(charge: Double) = if (charge != 0.0) {
    FormatUtils.formatTakaWithoutDecimals(charge)
} else {
    ""
}

private fun TransactionHistory.Transaction.buildDescription(): String {
    return when (TransactionalFeatureId.fromValue(feature)) {
        TransactionalFeatureId.REMITTANCE -> {
            ReceiptBuilder.Builder().setPrimary(partnerName.orEmpty()).setSecondary(accountNumber.orEmpty()).build()
        }

        TransactionalFeatureId.PAY_BILL -> {
            ReceiptBuilder.Builder().setBiller(biller.orEmpty()).setSecondary(requestor.orEmpty()).build()
        }

        // The "Ref: " and "Member ID: " prefixes are added only when the value is non-null.
        // Otherwise an empty string is passed.
        TransactionalFeatureId.MICROFINANCE -> {
            ReceiptBuilder.Builder()
                .setPrimary(partnerName.orEmpty())
                .setReference(reference?.let { "Ref: $it" } ?: "")
                .setSecondary(accountNumber?.let { "Member ID: $it" } ?: "")
                .build()
        }

        TransactionalFeatureId.ADD_MONEY, TransactionalFeatureId.TRANSFER_MONEY -> {
            ReceiptBuilder.Builder().setRecipient(bank.orEmpty()).setSecondary(accountNumber.orEmpty()).build()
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

private fun TransactionHistory.Transaction.formatDate(): String {
    return formatDateString(date, DateFormat.YYYMMDDTHHMMSSSSZ)
}

private fun TransactionHistory.Transaction.formatAmount(): String {
    return when (TransactionalFeatureId.fromValue(feature)) {
        // These features take their amount from commissionValue when credited but from amountValue
        // when debited. Neither branch hides a zero, unlike the else branch.
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> {
            if (isCreditTransaction) {
                FormatUtils.prependPlus(FormatUtils.formatTakaWithoutDecimals(commissionValue))
            } else {
                FormatUtils.formatTakaWithoutDecimals(amountValue)
            }
        }

        else -> {
            // A zero amount gives an empty string instead of a signed "0". The sign comes from
            // isCreditTransaction alone.
            if (amountValue != 0.0) {
                if (isCreditTransaction) {
                    FormatUtils.prependPlus(FormatUtils.formatTakaWithoutDecimals(amountValue))
                } else {
                    FormatUtils.prependDash(FormatUtils.formatTakaWithoutDecimals(amountValue))
                }
            } else {
                ""
            }
        }
    }
}

/**
 * Gives the total moved. REMITTANCE, SAVINGS and ACCOUNT_REGISTRATION use commissionValue as it
 * stands. Other features take the charge out of a credit and add it to a debit: amount 500 with
 * charge 10 gives 490 as a credit and 510 as a debit.
 */
private fun TransactionHistory.Transaction.resolveAmount(): Double {
    return when (TransactionalFeatureId.fromValue(feature)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> commissionValue
        else -> if (isCreditTransaction) amountValue - chargeValue else amountValue + chargeValue
    }
}

private fun TransactionHistory.Transaction.buildPartyDetails(context: Context): List<InfoData> {
    return when (TransactionalFeatureId.fromValue(feature)) {
        // A non-blank biller wins, with partnerName as the fallback.
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.PAY_BILL -> {
            listOf(
                InfoData(
                    context.getString(R.string.partner_name),
                    biller.orEmpty().ifBlank { partnerName.orEmpty() }
                )
            )
        }

        TransactionalFeatureId.MICROFINANCE -> {
            listOf(
                InfoData(context.getString(R.string.partner_name), biller.orEmpty().ifBlank { partnerName.orEmpty() }),
                InfoData(context.getString(R.string.member_id), accountNumber.orEmpty())
            )
        }

        else -> {
            // Requestor wins over accountNumber when both are set. If both are blank, no party row
            // is emitted at all.
            if (!requestor.isNullOrBlank() || !accountNumber.isNullOrBlank()) {
                listOf(
                    InfoData(
                        title = context.getString(R.string.account_number),
                        value = requestor.orEmpty().ifBlank { accountNumber.orEmpty() }
                    )
                )
            } else {
                emptyList()
            }
        }
    }
}

private fun TransactionHistory.Transaction.buildAmountDetails(context: Context): List<InfoData> {
    // These features report their amount in the commission field
    val baseAmount = when (TransactionalFeatureId.fromValue(feature)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> commissionValue
        else -> amountValue
    }
    val amount = resolveAmount()
    val charge = chargeValue
    // Commission is shown as 0 for these features because their commissionValue already appears as
    // the base amount; showing it again would count it twice.
    val commission = when (TransactionalFeatureId.fromValue(feature)) {
        TransactionalFeatureId.REMITTANCE, TransactionalFeatureId.SAVINGS, TransactionalFeatureId.ACCOUNT_REGISTRATION -> 0.0
        else -> commissionValue
    }
    // Rows appear in a fixed order, and every row is present even when its value is zero or empty.
    return listOf(
        InfoData(context.getString(R.string.amount), FormatUtils.formatTakaWithoutDecimals(baseAmount)),
        InfoData(context.getString(R.string.charge), FormatUtils.formatTakaWithoutDecimals(charge)),
        InfoData(context.getString(R.string.total_amount), FormatUtils.formatTakaWithoutDecimals(amount)),
        InfoData(context.getString(R.string.commission), FormatUtils.formatTakaWithoutDecimals(commission)),
        InfoData(context.getString(R.string.date_time), formatDate()),
        InfoData(context.getString(R.string.transaction_id), transactionId, isCopyable = true),
        InfoData(context.getString(R.string.reference), reference.orEmpty())
    )
}

/**
 * A note is produced only for MICROFINANCE and PAY_BILL with a charge above zero. Null means no
 * note.
 */
private fun TransactionHistory.Transaction.buildChargeNote(context: Context): String? {
    return when (TransactionalFeatureId.fromValue(feature)) {
        TransactionalFeatureId.MICROFINANCE, TransactionalFeatureId.PAY_BILL -> {
            if (chargeValue > 0.0) {
                context.getString(R.string.charge) + " " + FormatUtils.formatTakaWithoutDecimals(chargeValue)
            } else {
                null
            }
        }

        else -> null
    }
}
