/*
 * Mutable, non-data holder of challenges, token, base URL and expiry, so equality is by identity.
 */
package beye.model

import java.io.Serializable

class SessionConfig(
    var challengeList: List<GestureChallenge>,
    var accessToken: String,
    var baseUrl: String,
    var expireInSeconds: Int
):Serializable
