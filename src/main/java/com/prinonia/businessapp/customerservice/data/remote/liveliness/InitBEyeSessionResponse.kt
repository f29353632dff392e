/*
 * Models a JSON reply whose fields are all non-null, including a list of nested GestureChallenge
 * objects that each hold instruction texts, an image URL and integer serial and timeout values.
 * asFieldMap exposes only updateTime, passed through reformatDateString, under the key updateTime.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import app.common.reformatDateString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitBEyeSessionResponse (
  @Json(name = "bEyeAccessToken")
  val bEyeAccessToken: String,
  @Json(name = "bEyeSessionId")
  val bEyeSessionId: String,
  @Json(name = "bEyeSessionExpiresInSeconds")
  val bEyeSessionExpiresInSeconds: Int,
  @Json(name = "bEyeGestureChallenges")
  val bEyeGestureChallenges: List<GestureChallenge>,
  @Json(name = "updateTime")
  val updateTime: String,
  @Json(name = "bEyeBaseUrl")
  val bEyeBaseUrl: String,
) {
  fun asFieldMap(): Map<String, String> = mapOf("updateTime" to updateTime.reformatDateString())
  /**
   * Each challenge has its own Moshi adapter, so the outer list is decoded element by element.
   */
  @JsonClass(generateAdapter = true)
  data class GestureChallenge (
    @Json(name = "challengeName")
    val challengeName: String,
    @Json(name = "instructionBodyText")
    val instructionBodyText: String,
    @Json(name = "instructionFooterText")
    val instructionFooterText: String,
    @Json(name = "instructionHeaderText")
    val instructionHeaderText: String,
    @Json(name = "instructionImageUrl")
    val instructionImageUrl: String,
    @Json(name = "serial")
    val serial: Int,
    @Json(name = "tutorialTimeoutInSeconds")
    val tutorialTimeoutInSeconds: Int,
  )
}
