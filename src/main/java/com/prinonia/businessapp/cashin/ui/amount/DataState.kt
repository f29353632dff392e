/*
 * Two-state marker for amount data: initial, or completed.
 */
package com.prinonia.businessapp.cashin.ui.amount

enum class DataState {
    INITIAL, COMPLETED
}
