/*
 * Holds a session's gesture challenges along with its access token, base URL and expiry, and only
 * the last three can be reassigned.
 */
package app.midator.model

data class BEyeSession(
    val challenges: List<GestureChallenge>,
    var accessToken: String,
    var baseUrl: String,
    var expireInSeconds: Int,
) {
    /**
     * One challenge's serial, instruction texts, image URL and tutorial timer length in seconds.
     */
    data class GestureChallenge(
        val serial: Int,
        val challengeName: String,
        val instructionHeaderText: String,
        val instructionBodyText: String,
        val instructionFooterText: String,
        val tutorialTimerSeconds: Int,
        val instructionImageUrl: String,
    )
}
