/*
 * Three filter values for transaction history: IN, OUT or NONE.
 */
package com.prinonia.businessapp.statement.ui.history

enum class TransactionFilter {
    IN, OUT, NONE
}
