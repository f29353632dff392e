/*
 * Do-nothing (Int) -> Unit callback; RetryButtonPreview passes it as onRetry.
 */
package ui.customerdocuments

object NoOpRetryCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
