/*
 * toString yields a prefix plus the enum name; StrReport gets the transaction history prefix and
 * the other three get the str prefix.
 */
package com.prinonia.businessapp.reporting.util

enum class StrEventType {
    StrReport,
    Proceed,Retry, BackToHome;

    override fun toString() = when (this) {
        StrReport -> "bKash.agent.app.transactionHistory.tap.${this.name}"
        Proceed, Retry, BackToHome -> "bKash.agent.app.str.tap.${this.name}"
    }
}
