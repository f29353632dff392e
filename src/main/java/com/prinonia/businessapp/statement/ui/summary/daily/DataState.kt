/*
 * Daily summary load state. It has the same values as the monthly DataState but is a separate
 * type.
 */
package com.prinonia.businessapp.statement.ui.summary.daily

enum class DataState {
    INITIAL, SUCCESS, FAILED
}
