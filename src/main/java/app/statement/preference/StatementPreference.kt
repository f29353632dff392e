package app.statement.preference

/**
 * Statement settings that outlive the screen; StatementPreferenceSource keeps them.
 */
interface StatementPreference {
    /** The month range of the cached download metadata. */
    var cachedRangeInMonths: Int
}
