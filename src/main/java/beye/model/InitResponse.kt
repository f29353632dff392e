/*
 * Bundles an access token, session id, gesture challenges and an optional expiry in seconds.
 */
package beye.model

data class InitResponse(
    val accessToken: String,
    val gestureChallenges: List<GestureChallenge>,
    val expireInSeconds: Int?,
    val sessionId: String,
)
