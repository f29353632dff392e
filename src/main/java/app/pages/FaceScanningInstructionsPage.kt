package app.pages

import app.midator.model.Tutorial

/**
 * Fields are read directly (the face-scan screen) or through getters; equals, hashCode and toString use
 * them.
 */
data class FaceScanningInstructionsPage(
    val title: String,
    val tutorial: Tutorial,
    val instructions: List<String>,
    val proceedBtnText: String
) {
    fun getProceedLabelText() = proceedBtnText
    fun getTitleText() = title
    fun getTutorialPage() = tutorial
    fun getInstructionsList() = instructions
}
