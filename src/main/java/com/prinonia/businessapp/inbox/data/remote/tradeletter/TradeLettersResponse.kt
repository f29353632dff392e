/*
 * Maps a page of trade letters from a JSON response, binding each property to the key in its @Json
 * annotation. Only pageToken may be null.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TradeLettersResponse(
    @param:Json(name = "updateTime")
    val updateTime: String,
    @param:Json(name = "tradeLetters")
    val tradeLetters: List<TradeLetter>,
    @param:Json(name = "pageToken")
    val pageToken: String?,
    @param:Json(name = "tncUrl")
    val tncUrl: String
) {
    /**
     * One letter in the page. Its state is decoded into TradeLetterState, and every field is
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class TradeLetter(
        @param:Json(name = "id")
        val id: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "publishTime")
        val publishTime: String,
        @param:Json(name = "contentUrl")
        val contentUrl: String,
        @param:Json(name = "state")
        val state: TradeLetterState
    )
}
