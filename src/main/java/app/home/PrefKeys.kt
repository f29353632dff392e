package app.home

/**
 * Changing this string loses any status already saved under the old key.
 */
object PrefKeys {
    /** Preference key for home transaction tooltip status. */
    const val HOME_TOOLTIP_STATUS_PREF = "pref.home_transaction_tooltip_status"
}
