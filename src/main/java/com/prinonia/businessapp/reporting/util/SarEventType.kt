/*
 * toString yields a prefix plus the enum name; SarReport gets the drawer prefix and the other
 * three get the sar prefix.
 */
package com.prinonia.businessapp.reporting.util

enum class SarEventType {
    SarReport,
    Proceed, Retry, BackToHome,;

    override fun toString() = when (this) {
        SarReport -> "bKash.agent.app.drawer.tap.${this.name}"
        Proceed, Retry, BackToHome -> "bKash.agent.app.sar.tap.${this.name}"
    }
}
