/*
 * Names three pay-bill tap events; toString builds a dotted key, PayBill under home.tap and others
 * under paybill.tap.
 */
package com.prinonia.businessapp.paybill.utils

enum class PayBillEventType {
    PayBill,
    NavigateBack,
    OpenDrawer;

    override fun toString(): String {
        return "bKash.agent.app." + when (this) {
            PayBill -> "home.tap." + this.name
            else -> "paybill.tap." + this.name
        }
    }
}
