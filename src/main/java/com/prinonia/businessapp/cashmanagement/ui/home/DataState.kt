package com.prinonia.businessapp.cashmanagement.ui.home

/**
 * Adds FAILED beyond the amount screens' two states.
 */
internal enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED,
}
