/*
 * Do-nothing (Int) -> Unit callback; DeleteButtonPreview passes it as onDelete.
 */
package ui.customerdocuments

object NoOpDeleteCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
