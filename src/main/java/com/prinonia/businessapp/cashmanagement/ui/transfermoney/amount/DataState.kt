/*
 * Two-state flag: data not yet produced, or completed.
 */
package com.prinonia.businessapp.cashmanagement.ui.transfermoney.amount

enum class DataState {
    INITIAL,
    COMPLETED,
}
