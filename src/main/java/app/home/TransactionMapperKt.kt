/*
 * Converts transaction history records into display rows for a transaction list. For each record
 * it picks which money value to show based on the feature, formats it as whole taka with a plus
 * sign for credits or a dash otherwise, and chooses the account number or reference as the number
 * text. It also reformats the timestamp into a time-only form and picks a credit or debit icon.
 */
package app.home

import app.common.FormatUtils
import app.common.reformatDateString
import app.feature.TransactionHistory
import app.resources.R
import app.transactions2.TransactionItem
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.util.TransactionalFeatureId

/**
 * A null list maps to an empty list rather than to null.
 */
fun List<TransactionHistory.Transaction>?.toTransactionItems(): List<TransactionItem> =
    this?.map { it ->
        // The shown value depends on the feature: amount plus charge, commission, or plain amount.
        val amount = when (TransactionalFeatureId.findByCode(it.featureId)) {
            // For example, a bill payment with amount 100 and charge 5 shows 105, and because it
            // is not a credit the dash is prepended.
            TransactionalFeatureId.PAY_BILL,
            TransactionalFeatureId.MICROFINANCE -> it.amount + it.charge

            TransactionalFeatureId.REMITTANCE,
            TransactionalFeatureId.SAVINGS,
            TransactionalFeatureId.ACCOUNT_REGISTRATION -> it.commission

            else -> it.amount
        }.let { value ->
            if (it.isCreditTransaction) FormatUtils.prependPlus(
                FormatUtils.formatTakaWithoutDecimals(
                    value
                )
            ) else FormatUtils.prependDash(FormatUtils.formatTakaWithoutDecimals(value))
        }

        TransactionItem(
            titleLabel = it.transactionTitle,
            numberText = when (it.featureId) {
                // Microfinance rows never fall back to the reference; without an account number
                // their number text is empty.
                TransactionalFeatureId.MICROFINANCE.code -> it.accountNumber ?: ""
                else -> it.accountNumber ?: it.reference ?: ""
            },
            amountText = amount,
            timeText = it.transactionTime.reformatDateString(
                dateFormat = DateFormat.YYYMMDDTHHMMSSSSZ,
                expectedDateFormat = DateFormat.HHMMSS
            ),
            iconRes = if (it.isCreditTransaction) R.drawable.ic_transaction_credit else R.drawable.ic_transaction_debit
        )
    } ?: emptyList()
