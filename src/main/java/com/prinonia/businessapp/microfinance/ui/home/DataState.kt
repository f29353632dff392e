/*
 * Three-way load status: not yet attempted, succeeded or failed.
 */
package com.prinonia.businessapp.microfinance.ui.home

enum class DataState {
    INITIAL, SUCCESS, FAILED
}
