package inbox.transaction

import android.content.Context
import app.common.FormatUtils
import app.common.reformatDateString
import app.info.InfoData
import app.viewmodel.hilt.TransactionDetails
import resources.AppResources.IntResources
import resources.AppResources.StringResources
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.util.TransactionalFeatureId
import eq.Transaction
import eq.TransactionalNotificationHistory.Notification2

private fun getTitleResId(notification: Notification2): Int {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    // The credit check comes first, so a credit takes the credit icon whatever its feature id.
    return when {
        // "CR" marks a credit transaction
        transaction.getTransactionType() == "CR" -> IntResources.creditIcon
        featureId == TransactionalFeatureId.PAY_BILL.code ||
                featureId == TransactionalFeatureId.MICROFINANCE.code -> IntResources.billPaymentIcon
        featureId == TransactionalFeatureId.REMITTANCE.code -> IntResources.remittanceIcon
        else -> IntResources.defaultIcon
    }
}

private fun formatAmount(notification: Notification2): String {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    // For REMITTANCE, SAVINGS and ACCOUNT_REGISTRATION, a credit shows the commission rather than
    // the amount. A debit here gets no sign prefix, unlike the dash used for other features.
    return if (featureId == TransactionalFeatureId.REMITTANCE.code ||
        featureId == TransactionalFeatureId.SAVINGS.code ||
        featureId == TransactionalFeatureId.ACCOUNT_REGISTRATION.code) {
        if (transaction.isCredit) {
            FormatUtils.prependPlus(
                FormatUtils.formatTakaWithoutDecimals(
                    transaction.getCommissionAmountValue()
                )
            )
        } else {
            FormatUtils.formatTakaWithoutDecimals(transaction.getAmountValue())
        }
    } else {
        if (transaction.isCredit) {
            FormatUtils.prependPlus(
                FormatUtils.formatTakaWithoutDecimals(
                    transaction.getAmountValue()
                )
            )
        } else {
            FormatUtils.prependDash(
                FormatUtils.formatTakaWithoutDecimals(
                    transaction.getAmountValue()
                )
            )
        }
    }
}

private fun formatTitle(notification: Notification2): String {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    return when (featureId) {
        TransactionalFeatureId.PAY_BILL.code -> {
            // The status is appended only when present, giving "Service - Status". Otherwise the
            // title is the service name alone.
            if (transaction.getStatus().isBlank()) {
                transaction.getServiceName()
            } else {
                "${transaction.getServiceName()} - ${transaction.getStatus()}"
            }
        }

        else -> transaction.getServiceName()
    }
}

private fun formatSubtitle(notification: Notification2): String {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    return when (featureId) {
        TransactionalFeatureId.MICROFINANCE.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.getThirdPartyName())
                .withReference(if (transaction.getReference().isBlank()) "" else "Ref: ${transaction.getReference()}")
                .withAccountNo(
                    if (transaction.getAccountNoValue()
                            .isBlank()
                    ) "" else "Member ID: ${transaction.getAccountNoValue()}"
                )
                .build()
        }

        TransactionalFeatureId.PAY_BILL.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.getBillerNameValue())
                .withAccountNo(transaction.getRequestorCustomer())
                .build()
        }

        TransactionalFeatureId.REMITTANCE.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.getThirdPartyName())
                .withOtherParty(transaction.getOtherPartyValue())
                .withReqId(
                    if (transaction.isCredit || transaction.getSessionId().isBlank()) {
                        ""
                    } else {
                        "Request ID: ${transaction.getSessionId()}"
                    }
                )
                .build()
        }

        TransactionalFeatureId.SAVINGS.code -> {
            TransactionalNotificationReference.Builder()
                .withThirdPartyName(transaction.getThirdPartyName())
                .withOtherParty(transaction.getOtherPartyValue())
                .build()
        }

        TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
            TransactionalNotificationReference.Builder()
                .withAccountNo(transaction.getRequestorCustomer())
                .build()
        }

        else -> {
            TransactionalNotificationReference.Builder()
                .withOtherParty(transaction.getOtherPartyValue())
                .withAccountNo(transaction.getAccountNoValue())
                .build()
        }
    }
}

/**
 * Converts the raw time from the yyyyMMddHHmmss layout to hhmmMMddyyyy for display.
 */
private fun formatDateTime(transaction: Transaction) =
    reformatDateString(
        transaction.getTime(),
        DateFormat.yyyyMMddHHmmss,
        DateFormat.hhmmMMddyyyy
    )

private fun formatFee(notification: Notification2): String {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    // No fee line for the commission-based features. Elsewhere the commission appears only when it
    // is above zero, so zero or negative values give an empty string.
    return if (featureId == TransactionalFeatureId.REMITTANCE.code ||
        featureId == TransactionalFeatureId.SAVINGS.code ||
        featureId == TransactionalFeatureId.ACCOUNT_REGISTRATION.code) {
        ""
    } else {
        if (transaction.getCommissionAmountValue() > 0) {
            FormatUtils.formatTakaWithoutDecimals(transaction.getCommissionAmountValue())
        } else {
            ""
        }
    }
}

fun List<Notification2>.toHistoryItems(): List<TransactionalNotification> =
    this.map { notification ->
        TransactionalNotification(
            title = formatTitle(notification),
            subtitle = formatSubtitle(notification),
            dateTime = formatDateTime(notification.getTransactionValue()),
            amount = formatAmount(notification),
            fee = formatFee(notification),
            titleResId = getTitleResId(notification),
            logo = notification.getTransactionValue().getLogoValue(),
            originalData = notification
        )
    }

fun Notification2.toDetailsModel(context: Context): TransactionDetails {
    return TransactionDetails(title = formatTitle(this), items = buildAllItems(this, context))
}

private fun buildAllItems(notification: Notification2, context: Context): List<InfoData> {
    val actionItems = buildActionItems(notification, context)
    val detailItems = buildDetailItems(notification, context)
    // Action rows come before the amount and charge rows, and the details screen shows them in
    // this order.
    return actionItems + detailItems
}

private fun buildActionItems(notification: Notification2, context: Context): List<InfoData> {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    return when (featureId) {
        TransactionalFeatureId.REMITTANCE.code,
            TransactionalFeatureId.PAY_BILL.code,
            TransactionalFeatureId.SAVINGS.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(StringResources.billerNameLabel),
                        value = transaction.getBillerNameValue().ifBlank { transaction.getThirdPartyName() }
                    )
                )
            }

            TransactionalFeatureId.MICROFINANCE.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(StringResources.billerNameLabel),
                        value = transaction.getBillerNameValue().ifBlank { transaction.getThirdPartyName() }
                    ),
                    InfoData(
                        heading = context.getString(StringResources.accountNoLabel),
                        value = transaction.getAccountNoValue()
                    )
                )
            }

            TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                listOf(
                    InfoData(
                        heading = context.getString(StringResources.otherPartyLabel),
                        value = transaction.getRequestorCustomer()
                    )
                )
            }

        else -> if (transaction.getOtherPartyValue().isNotBlank()) {
                listOf(
                    InfoData(
                        heading = context.getString(StringResources.otherPartyLabel),
                        value = transaction.getOtherPartyValue()
                    )
                )
            } else emptyList()
    }
}

private fun buildDetailItems(notification: Notification2, context: Context): List<InfoData> {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    return listOf(
        InfoData(
            heading = context.getString(StringResources.amountLabel),
            value = when (featureId) {
                // Must match formatAmount's feature split, or the list row and the detail screen
                // would show different figures.
                TransactionalFeatureId.SAVINGS.code,
                TransactionalFeatureId.REMITTANCE.code,
                TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                    if (transaction.isCredit) FormatUtils.formatTakaWithoutDecimals(transaction.getCommissionAmountValue()) 
                    else FormatUtils.formatTakaWithoutDecimals(transaction.getAmountValue()) 
                }
                else -> FormatUtils.formatTakaWithoutDecimals(transaction.getAmountValue())
            }
        ),
        InfoData(
            heading = context.getString(StringResources.chargeLabel),
            value = FormatUtils.formatTakaWithoutDecimals(transaction.getChargeAmountValue())
        ),
        InfoData(
            heading = context.getString(StringResources.netAmountLabel),
            value = FormatUtils.formatTakaWithoutDecimals(calculateNetAmount(notification))
        ),
        InfoData(
            heading = context.getString(StringResources.commissionLabel),
            value = when (featureId) {
                // A credit in these features already reports its commission as the amount, so the
                // commission row shows zero.
                TransactionalFeatureId.SAVINGS.code,
                TransactionalFeatureId.REMITTANCE.code,
                TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
                    if (transaction.isCredit)
                        FormatUtils.formatTakaWithoutDecimals(0.0)
                    else
                        FormatUtils.formatTakaWithoutDecimals(transaction.getCommissionAmountValue())
                }
                else -> FormatUtils.formatTakaWithoutDecimals(transaction.getCommissionAmountValue())
            }
        ),
        InfoData(
            heading = context.getString(StringResources.dateTimeLabel),
            value = formatDateTime(transaction)
        ),
        InfoData(
            heading = context.getString(StringResources.transactionIdLabel),
            value = transaction.getIdValue(),
            isCopyable = transaction.getIdValue().isNotBlank()
        ),
        InfoData(
            heading = context.getString(StringResources.referenceLabel),
            value = transaction.getReference()
        )
    )
}

/**
 * Net for the three commission-based features is the commission on credit, amount plus charge on
 * debit. Otherwise credit nets amount minus charge. For example, amount 1000 and charge 20 give
 * 980 on credit and 1020 on debit.
 */
private fun calculateNetAmount(notification: Notification2): Double {
    val transaction = notification.getTransactionValue()
    val featureId = notification.getFeatureIdValue()

    return when (featureId) {
        TransactionalFeatureId.REMITTANCE.code,
        TransactionalFeatureId.SAVINGS.code,
        TransactionalFeatureId.ACCOUNT_REGISTRATION.code -> {
            if (transaction.isCredit) {
                transaction.getCommissionAmountValue()
            } else {
                transaction.getAmountValue() + transaction.getChargeAmountValue()
            }
        }

        else -> {
            if (transaction.isCredit) {
                transaction.getAmountValue() - transaction.getChargeAmountValue()
            } else {
                transaction.getAmountValue() + transaction.getChargeAmountValue()
            }
        }
    }
}
