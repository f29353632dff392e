/*
 * Load state for dashboard data: initial, loaded or failed.
 */
package com.prinonia.businessapp.accountregistration.ui.dashboard

enum class DataState{
    INITIAL,
    SUCCESS,
    FAILED
}
