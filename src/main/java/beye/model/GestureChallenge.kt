/*
 * Describes one gesture challenge with its serial, name, optional localized instruction texts and
 * optional tutorial timer seconds.
 */
package beye.model

import java.io.Serializable

data class GestureChallenge(
    val serial: Int,
    val challengeName: String,
    val instructionHeaderText: List<LocalizationMessage>?,
    val instructionBodyText: List<LocalizationMessage>?,
    val instructionFooterText: List<LocalizationMessage>?,
    val tutorialTimerSeconds: Int?,
): Serializable
