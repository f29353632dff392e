/*
 * Wraps one integer retry time in a data class.
 */
package app.midator.model

data class RetrySrnResult(val retryTime: Int)
