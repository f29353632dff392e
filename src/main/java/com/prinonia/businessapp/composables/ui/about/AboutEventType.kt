/*
 * Tags for About taps; toString joins a fixed prefix and the constant name.
 */
package com.prinonia.businessapp.composables.ui.about

enum class AboutEventType {

    BackPress,
    NavigateBack,
    OpenDrawer;

    override fun toString(): String {
        return "bKash.agent.app.about.tap.${name}"
    }
}
