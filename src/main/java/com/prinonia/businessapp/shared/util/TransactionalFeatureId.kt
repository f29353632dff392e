/*
 * Maps each transactional feature to a display key and a numeric code. The codes are not
 * contiguous and skip values such as 9, 14 and 19 to 23.
 */
package com.prinonia.businessapp.shared.util

enum class TransactionalFeatureId(val key: String, val code: Int) {
    DEFAULT("Home", 0),
    CASH_IN("CashIn", 1),
    B2B("B2B", 2),
    CASH_OUT("CashOut", 3),
    DISBURSEMENT("Disbursement", 4),
    SA_TRANSFER("S2A Transfer", 5),
    JOURNAL("Journal", 6),
    M2A("M2A", 7),
    CASH_BACK("CashBack", 8),
    GENERIC("Generic", 10),
    B2B_REQUEST("B2B Request", 11),
    CASH_IN_VIA_QR("CashInViaQr", 12),
    PAY_BILL("PayBill", 13),
    ADD_MONEY("AddMoney", 15),
    TRANSFER_MONEY("TransferMoney", 16),
    REMITTANCE("Remittance", 17),
    MICROFINANCE("Microfinance", 18),
    SAVINGS("Savings", 24),
    ACCOUNT_REGISTRATION("AccountRegistration", 39);

    companion object {
        /**
         * Searches the entries in order for a matching code. An unmatched code, such as 9, returns
         * GENERIC rather than DEFAULT.
         */
        fun findByCode(code: Int): TransactionalFeatureId {
            return entries.firstOrNull { it.code == code } ?: GENERIC
        }
    }

    /**
     * Prints the key and code, for example FeatureId {name='CashIn', code='1'} for CASH_IN.
     */
    override fun toString(): String {
        return "FeatureId {name='$key', code='$code'}"
    }
}
