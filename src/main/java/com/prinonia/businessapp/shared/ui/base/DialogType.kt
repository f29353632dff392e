/*
 * Picks one of three dialog kinds, with None as the fourth value.
 */
package com.prinonia.businessapp.shared.ui.base

enum class DialogType {
    ToggleLanguage,
    ToggleAgentStatus,
    Logout,
    None
}
