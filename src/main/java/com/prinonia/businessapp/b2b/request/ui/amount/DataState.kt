/*
 * Two-value enum marking data as either initial or completed.
 */
package com.prinonia.businessapp.b2b.request.ui.amount

enum class DataState {
    INITIAL, COMPLETED
}
