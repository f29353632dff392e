/*
 * Preference key holding the cash-in keyboard tooltip status.
 */
package cashin.constants

object TooltipPrefKeys {
    const val tooltipStatusPrefKey = "pref.cash_in_keyboard_tooltip_status"
}
