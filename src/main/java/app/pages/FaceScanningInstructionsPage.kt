package app.pages

import app.midator.model.Tutorial

/**
 * Fields are private and read only through getters, but equals, hashCode and toString still use
 * them.
 */
data class FaceScanningInstructionsPage(
    private val title: String,
    private val tutorial: Tutorial,
    private val instructions: List<String>,
    private val proceedBtnText: String
) {
    fun getProceedLabelText() = proceedBtnText
    fun getTitleText() = title
    fun getTutorialPage() = tutorial
    fun getInstructionsList() = instructions
}
