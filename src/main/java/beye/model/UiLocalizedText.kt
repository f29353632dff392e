/*
 * Holds private localized reasons for face, distance, camera and permission problems, two
 * instruction strings, and styles for progress and instruction text.
 */
package beye.model

data class UiLocalizedText(
    private val multipleFaceErrorReason: String,
    private val noFaceReas: String,
    private val nearDistanceReas: String,
    private val farDistanceReas: String,
    private val faceOutsideReas: String,
    private val cameraErrorReas: String,
    private val permissionReas: String,
    private val learnInstruction: String,
    private val automaticNormalFaceInstruction: String,
    private val defProgressTextStyle: TextStyle,
    private val defInstructionTextStyle: TextStyle
) {
    /**
     * Replaces the generated toString so the output starts with BEyeUILocalizedText, and the two
     * nested styles print through TextStyle's own generated toString.
     */
    override fun toString(): String {
        return "BEyeUILocalizedText(multipleFaceErrorReason=$multipleFaceErrorReason, noFaceReas=$noFaceReas, nearDistanceReas=$nearDistanceReas, farDistanceReas=$farDistanceReas, faceOutsideReas=$faceOutsideReas, cameraErrorReas=$cameraErrorReas, permissionReas=$permissionReas, learnInstruction=$learnInstruction, automaticNormalFaceInstruction=$automaticNormalFaceInstruction, defProgressTextStyle=$defProgressTextStyle, defInstructionTextStyle=$defInstructionTextStyle)"
    }
}
