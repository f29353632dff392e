/*
 * Do-nothing (File, Int) -> Unit callback; TapToAttachPreview passes it as onRetry.
 */
package ui.customerdocuments

import java.io.File

object NoOpFileIntCallback : (File, Int) -> Unit {
    override fun invoke(file: File, index: Int) {}
}
