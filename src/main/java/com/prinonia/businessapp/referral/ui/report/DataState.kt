/*
 * Tracks loaded data in three states: the starting one, success and failure.
 */
package com.prinonia.businessapp.referral.ui.report

enum class DataState {
    INITIAL, SUCCESS, FAILED
}
