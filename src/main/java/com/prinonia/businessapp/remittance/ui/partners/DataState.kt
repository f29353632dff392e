/*
 * Initial, success and failed states, separate from the home package's same-named enum.
 */
package com.prinonia.businessapp.remittance.ui.partners

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED
}
