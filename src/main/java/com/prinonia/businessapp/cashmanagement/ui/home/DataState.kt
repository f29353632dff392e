/*
 * Three states for home data: initial, succeeded or failed.
 */
package com.prinonia.businessapp.cashmanagement.ui.home

enum class DataState {
    INITIAL,
    SUCCESS,
    FAILED,
}
