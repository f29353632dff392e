/*
 * Three load outcomes: initial before any result, then success or failure.
 */
package com.prinonia.businessapp.remittance.ui.home

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED
}
