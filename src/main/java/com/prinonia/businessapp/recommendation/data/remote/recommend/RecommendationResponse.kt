/*
 * Response body of the recommend call, holding only the required recommendTime string.
 */
package com.prinonia.businessapp.recommendation.data.remote.recommend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationResponse(@param:Json(name = "recommendTime") val recommendTime: String)
