/*
 * Three data states for the dashboard: initial, success and failed.
 */
package com.prinonia.businessapp.campaign.ui.dashboard

enum class DataState {
    INITIAL,SUCCESS,FAILED
}
