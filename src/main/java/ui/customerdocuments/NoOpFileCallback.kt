/*
 * Do-nothing (File) -> Unit callback; TapToAttachPreview passes it as onImageCaptured.
 */
package ui.customerdocuments

import java.io.File

object NoOpFileCallback : (File) -> Unit {
    override fun invoke(file: File) {}
}
