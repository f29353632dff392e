/*
 * Tags for dashboard taps; toString appends each constant's name to a fixed prefix.
 */
package com.prinonia.businessapp.composables.utils

enum class HomeEventType {
    Home,
    Inbox,
    ScanQR,
    Statement,
    Campaign;


    override fun toString(): String {
        return "bKash.agent.app.dashboard.tap.${name}"
    }
}
