/*
 * Bundles the pages' display text and several color values into one immutable value, all kept as
 * plain strings that are neither parsed nor checked.
 */
package app.pages

/**
 * Every property is a non-null String with no default, so callers must supply all 28; copy()
 * replaces single entries, and equality compares all of them.
 */
data class UiText(
    val automaticNormalFaceInstruction: String,
    val cameraErrorReason: String,
    val defaultBackgroundColor: String,
    val defaultError: String,
    val defaultErrorReason: String,
    val defaultInstruction: String,
    val defaultProgressBackgroundColor: String,
    val defaultProgressBarColor: String,
    val defaultShimmerBaseColor: String,
    val defaultShimmerHighlightColor: String,
    val faceOutsideReason: String,
    val farDistanceReason: String,
    val formatErrorReason: String,
    val gestureEmptyReason: String,
    val learnInstruction: String,
    val multipleFaceErrorReason: String,
    val nearDistanceReason: String,
    val noFaceReason: String,
    val orientationErrorReason: String,
    val percentCompleteText: String,
    val permissionAllowText: String,
    val permissionCancelDescription: String,
    val permissionDescription: String,
    val permissionHeader: String,
    val permissionReason: String,
    val permissionCancelText: String,
    val submitImage: String,
    val timerTemplate: String
)
