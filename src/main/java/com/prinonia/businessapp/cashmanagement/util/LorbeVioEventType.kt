/*
 * Both constants render as a tap key under lorbevio, ending in their names.
 */
package com.prinonia.businessapp.cashmanagement.util

enum class LorbeVioEventType {
    Confirm,
    Cancel;

    override fun toString() = when (this) {
        Confirm -> "Paynest.agent.app.lorbevio.tap.$name"
        Cancel -> "Paynest.agent.app.lorbevio.tap.$name"
    }
}
