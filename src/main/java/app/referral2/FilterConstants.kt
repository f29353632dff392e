/*
 * Shared string constants for a filter key and an app tag.
 */
package app.referral2

object FilterConstants {
    const val FILTER_KEY = "filter"
    const val APP_TAG = "APP"
}
