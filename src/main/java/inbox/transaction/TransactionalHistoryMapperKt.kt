/*
 * Turns transactional notifications from the history feed into display models. toHistoryItems
 * builds one list row per notification, and toDetailsModel builds a details title plus
 * heading/value rows. Both share private helpers that branch on the notification's featureId and
 * on whether the transaction is a credit. Remittance, savings and account-registration
 * transactions are treated alike: when credited, their commission stands in for the amount.
 * Context is needed only on the details path, to read heading strings.
 */
package inbox.transaction

import android.content.Context
import app.common.formatTakaWithoutDecimals
import app.common.prependDash
import app.common.prependPlus
import app.common.reformatDateString
import app.info.InfoData
import app.viewmodel.hilt.TransactionDetails
import com.prinonia.businessapp.R
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.util.TransactionalFeatureId
import eq.Transaction
import eq.TransactionalNotificationHistory.Notification

/**
 * Picks the row's icon drawable. The credit check comes first, so a credited pay-bill or
 * remittance still gets the credit icon. Only non-credits reach the feature checks, and unknown
 * features get the default icon.
 */
private fun getTitleResId(notification: Notification): Int {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return when {
        // "CR" marks a credit transaction
        transaction.transactionType == "CR" -> R.drawable.ic_trx_credit
        featureId == TransactionalFeatureId.PAY_BILL.code ||
                featureId == TransactionalFeatureId.MICROFINANCE.code -> R.drawable.ic_trx_bill_payment
        featureId == TransactionalFeatureId.REMITTANCE.code -> R.drawable.ic_trx_remittance
        else -> R.drawable.ic_trx_default
    }
}

/**
 * Builds the signed amount for a list row. For remittance, savings and account registration, a
 * credit shows the commission instead of the amount, and a debit shows the amount unsigned. For
 * example, a credited remittance with amount 500 and commission 5 displays 5 with a plus prefix.
 * Every other feature shows the amount, plus-prefixed for credits and dash-prefixed for debits.
 */
private fun formatAmount(notification: Notification): String {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return if (featureId == TransactionalFeatureId.REMITTANCE.code ||
        featureId == TransactionalFeatureId.SAVINGS.code ||
        featureId == TransactionalFeatureId.ACCOUNT_REGISTRATION.code) {
        if (transaction.isCredit) {
            (transaction.commissionAmount.formatTakaWithoutDecimals()).prependPlus()
        } else {
            transaction.amount.formatTakaWithoutDecimals()
        }
    } else {
        if (transaction.isCredit) {
            (transaction.amount.formatTakaWithoutDecimals()).prependPlus()
        } else {
            (transaction.amount.formatTakaWithoutDecimals()).prependDash()
        }
    }
}

/**
 * Only pay-bill titles carry the status: service name "Electricity" with status "Paid" gives
 * "Electricity - Paid". A blank status leaves just the service name, so no dangling separator
 * appears.
 */
private fun formatTitle(notification: Notification): String {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return when (featureId) {
        TransactionalFeatureId.PAY_BILL.code -> {
            if (transaction.status.isBlank()) {
                transaction.serviceName
            } else {
                "${transaction.serviceName} - ${transaction.status}"
            }
        }

        else -> transaction.serviceName
    }
}

/**
 * Builds a row's second line through TransactionalNotificationReference.Builder, choosing per
 * feature which transaction fields feed it. Unknown features fall back to the other party and
 * account number.
 */
private fun formatSubtitle(notification: Notification): String {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return when (featureId) {
        TransactionalFeatureId.MICROFINANCE.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.thirdPartyName)
                .withReference(if (transaction.reference.isBlank()) "" else "Ref: ${transaction.reference}")
                .withAccountNo(
                    if (transaction.accountNo
                            .isBlank()
                    ) "" else "Member ID: ${transaction.accountNo}"
                )
                .build()
        }

        TransactionalFeatureId.PAY_BILL.code -> {
            // Pay-bill rows put the biller name and requesting customer into the third-party and
            // account slots.
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.billerName)
                .withAccountNo(transaction.requestorCustomer)
                .build()
        }

        TransactionalFeatureId.REMITTANCE.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.thirdPartyName)
                .withOtherParty(transaction.otherParty)
                .withReqId(
                    if (transaction.isCredit || transaction.sessionId.isBlank()) {
                        ""
                    } else {
                        "Request ID: ${transaction.sessionId}"
                    }
                )
                .build()
        }

        TransactionalFeatureId.SAVINGS.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.thirdPartyName)
                .withOtherParty(transaction.otherParty)
                .build()
        }

        TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
            TransactionalNotificationReference.Builder()
                .withAccountNo(transaction.requestorCustomer)
                .build()
        }

        else -> {
            TransactionalNotificationReference.Builder()
                .withOtherParty(transaction.otherParty)
                .withAccountNo(transaction.accountNo)
                .build()
        }
    }
}

/**
 * Converts the transaction time from the yyyyMMddHHmmss pattern to hhmmMMddyyyy; both the list row
 * and the details row use it, so they show the same text.
 */
private fun formatDateTime(transaction: Transaction) =
    transaction.time.reformatDateString(
        DateFormat.yyyyMMddHHmmss,
        DateFormat.hhmmMMddyyyy
    )

/**
 * Returns empty fee text for remittance, savings and account registration. Other features show the
 * commission only when it is above zero; zero or negative commission gives an empty string.
 */
private fun formatFee(notification: Notification): String {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return if (featureId == TransactionalFeatureId.REMITTANCE.code ||
        featureId == TransactionalFeatureId.SAVINGS.code ||
        featureId == TransactionalFeatureId.ACCOUNT_REGISTRATION.code) {
        ""
    } else {
        if (transaction.commissionAmount > 0) {
            transaction.commissionAmount.formatTakaWithoutDecimals()
        } else {
            ""
        }
    }
}

/**
 * Maps each notification to one row, keeping the input order. The whole notification is kept as
 * originalTransaction alongside the formatted strings.
 */
fun List<Notification>.toHistoryItems(): List<TransactionalNotification> =
    this.map { notification ->
        TransactionalNotification(
            title = formatTitle(notification),
            reference = formatSubtitle(notification),
            time = formatDateTime(notification.transaction),
            amount = formatAmount(notification),
            commission = formatFee(notification),
            icon = getTitleResId(notification),
            logo = notification.transaction.logo,
            originalTransaction = notification
        )
    }

/**
 * Uses the same title as the list row, with action rows placed before the fixed detail rows.
 */
fun Notification.toDetailsModel(context: Context): TransactionDetails {
    return TransactionDetails(title = formatTitle(this), infoList = buildAllItems(this, context))
}

private fun buildAllItems(notification: Notification, context: Context): List<InfoData> {
    val actionItems = buildActionItems(notification, context)
    val detailItems = buildDetailItems(notification, context)
    return actionItems + detailItems
}

private fun buildActionItems(notification: Notification, context: Context): List<InfoData> {
    val transaction = notification.transaction
    val featureId = notification.featureId

    // Remittance, pay bill and savings share one biller row, falling back to thirdPartyName when
    // the biller name is blank; microfinance adds the account number.
    return when (featureId) {
        TransactionalFeatureId.REMITTANCE.code,
            TransactionalFeatureId.PAY_BILL.code,
            TransactionalFeatureId.SAVINGS.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(R.string.inbox_biller_name),
                        value = transaction.billerName.ifBlank { transaction.thirdPartyName }
                    )
                )
            }

            TransactionalFeatureId.MICROFINANCE.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(R.string.inbox_biller_name),
                        value = transaction.billerName.ifBlank { transaction.thirdPartyName }
                    ),
                    InfoData(
                        heading = context.getString(R.string.inbox_account_no),
                        value = transaction.accountNo
                    )
                )
            }

            TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(R.string.inbox_other_party),
                        value = transaction.requestorCustomer
                    )
                )
            }

        else -> if (transaction.otherParty.isNotBlank()) {
                // Other features show the other party only when it is non-blank. Otherwise the
                // empty list means the details begin at the amount row.
                listOf(
                    InfoData(
                        heading = context.getString(R.string.inbox_other_party),
                        value = transaction.otherParty
                    )
                )
            } else emptyList()
    }
}

/**
 * Always returns seven rows in a fixed order, and the transaction ID row is copyable only when the
 * ID is non-blank. For credited savings, remittance and account registration, the amount row shows
 * the commission, as the list row does.
 */
private fun buildDetailItems(notification: Notification, context: Context): List<InfoData> {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return listOf(
        InfoData(
            heading = context.getString(R.string.inbox_amount),
            value = when (featureId) {
                TransactionalFeatureId.SAVINGS.code,
                TransactionalFeatureId.REMITTANCE.code,
                TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                    if (transaction.isCredit) transaction.commissionAmount.formatTakaWithoutDecimals() 
                    else transaction.amount.formatTakaWithoutDecimals() 
                }
                else -> transaction.amount.formatTakaWithoutDecimals()
            }
        ),
        InfoData(
            heading = context.getString(R.string.inbox_charge),
            value = transaction.chargeAmount.formatTakaWithoutDecimals()
        ),
        InfoData(
            heading = context.getString(R.string.inbox_net_amount),
            value = (calculateNetAmount(notification)).formatTakaWithoutDecimals()
        ),
        InfoData(
            heading = context.getString(R.string.inbox_commission),
            value = when (featureId) {
                TransactionalFeatureId.SAVINGS.code,
                TransactionalFeatureId.REMITTANCE.code,
                TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                    if (transaction.isCredit)
                        // The commission row shows zero here, since the amount row above already
                        // shows the commission for these credits.
                        0.0.formatTakaWithoutDecimals()
                    else
                        transaction.commissionAmount.formatTakaWithoutDecimals()
                }
                else -> transaction.commissionAmount.formatTakaWithoutDecimals()
            }
        ),
        InfoData(
            heading = context.getString(R.string.inbox_date_time),
            value = formatDateTime(transaction)
        ),
        InfoData(
            heading = context.getString(R.string.inbox_transaction_id),
            value = transaction.id,
            isCopyable = transaction.id.isNotBlank()
        ),
        InfoData(
            heading = context.getString(R.string.inbox_reference),
            value = transaction.reference
        )
    )
}

/**
 * Computes the net amount for the details screen. For savings, remittance and registration, a
 * credit nets to the commission and a debit to amount plus charge. Other features subtract the
 * charge from credits and add it to debits: amount 1000 with charge 10 gives 990 when credited and
 * 1010 when debited.
 */
private fun calculateNetAmount(notification: Notification): Double {
    val transaction = notification.transaction
    val featureId = notification.featureId

    return when (featureId) {
        TransactionalFeatureId.REMITTANCE.code,
        TransactionalFeatureId.SAVINGS.code,
        TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
            if (transaction.isCredit) {
                transaction.commissionAmount
            } else {
                transaction.amount + transaction.chargeAmount
            }
        }

        else -> {
            if (transaction.isCredit) {
                transaction.amount - transaction.chargeAmount
            } else {
                transaction.amount + transaction.chargeAmount
            }
        }
    }
}
