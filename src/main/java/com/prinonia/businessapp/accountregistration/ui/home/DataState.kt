/*
 * Load state for home data; separate from the dashboard enum.
 */
package com.prinonia.businessapp.accountregistration.ui.home

enum class DataState{
    INITIAL,
    SUCCESS,
    FAILED
}
