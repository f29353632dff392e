/*
 * Names the user actions in the savings feature, and each value turns into a dotted event label
 * built from its name.
 */
package com.prinonia.businessapp.savings.utils

enum class SavingsEventType {
    Savings,
    NavigateBack,
    OpenDrawer,
    Retry,
    Proceed,
    ToggleSwitch,
    SelectScheme,
    SelectProduct,
    Confirm,
    BackToHome,
    BackPress,
    OpenNewSavings,
    ShowVideoTutorial,
    FAQ,
    VideoPlaybackError,
    ShowNomineeGuideline,
    SelectFilter,
    ShowSchemeDetails,
    HideSchemeDetails,
    UnselectFilter,
    MonthlySummary;

    /**
     * Only Savings takes the home-tap prefix. Every other value takes the savings-tap prefix, so
     * Retry gives a label ending in savings.tap.Retry.
     */
    override fun toString(): String {
        return when(this) {
            Savings-> "bKash.agent.app.home.tap.${name}"
            else-> "bKash.agent.app.savings.tap.${name}"
        }
    }
}
