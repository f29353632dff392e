/*
 * Promo banner tap events whose toString appends the entry name to a fixed dotted prefix.
 */
package com.prinonia.businessapp.shared.util

enum class PromoBannerEventType {
    ClosePromoBanner,
    ProceedPromoBanner;

    override fun toString(): String {
        return "bKash.agent.app.promo-banner.tap.$name"
    }
}
