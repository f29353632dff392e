/*
 * Do-nothing (Int) -> Unit callback; TapToAttachPreview passes it as onRemove.
 */
package ui.customerdocuments

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
