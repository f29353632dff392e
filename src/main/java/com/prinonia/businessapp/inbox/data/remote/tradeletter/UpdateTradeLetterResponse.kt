/*
 * JSON reply to a trade letter update, carrying only a required updateTime string.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTradeLetterResponse(
    @param:Json(name = "updateTime")
    val updateTime: String
)
