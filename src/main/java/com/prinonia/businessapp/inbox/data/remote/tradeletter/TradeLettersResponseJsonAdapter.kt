/*
 * Converts TradeLettersResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson stores each recognised key in a nullable local and skips unknown keys. After the object
 * closes, it builds the response and throws if a required field is absent. The letter list is
 * delegated to a List adapter from the same Moshi instance, which applies the TradeLetter element
 * adapter to each entry. toJson writes the four keys in a fixed order.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TradeLettersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TradeLettersResponse>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson use those positions. Reordering the names without updating the branches would
     * assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "tradeLetters",
            "pageToken", "tncUrl")

    /**
     * Shared by updateTime and tncUrl. The trailing name is only used to label errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "updateTime")

    private val tradeLettersAdapter: JsonAdapter<List<TradeLettersResponse.TradeLetter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TradeLettersResponse.TradeLetter::class.java), emptySet(), "tradeLetters")

    private val nullablePageTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pageToken")

    override fun fromJson(reader: JsonReader): TradeLettersResponse {
        var updateTime: String? = null
        var tradeLetters: List<TradeLettersResponse.TradeLetter>? = null
        var pageToken: String? = null
        var tncUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from options yields -1. A key repeated in the object overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime", "updateTime", reader)
                1 -> tradeLetters = tradeLettersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradeLetters", "tradeLetters", reader)
                // No null check here, so both an explicit JSON null and an absent key leave
                // pageToken null.
                2 -> pageToken = nullablePageTokenAdapter.fromJson(reader)
                3 -> tncUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tncUrl",
                        "tncUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key never seen leaves its local null and triggers missingProperty. For
        // example, a body holding only tradeLetters and tncUrl fails on updateTime.
        return TradeLettersResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                    reader),
            tradeLetters = tradeLetters ?: throw Util.missingProperty("tradeLetters",
                    "tradeLetters", reader),
            pageToken = pageToken,
            tncUrl = tncUrl ?: throw Util.missingProperty("tncUrl", "tncUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TradeLettersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("tradeLetters")
        tradeLettersAdapter.toJson(writer, value_.tradeLetters)
        writer.name("pageToken")
        // pageToken is passed through even when null. The writer's own null handling decides what
        // is emitted.
        nullablePageTokenAdapter.toJson(writer, value_.pageToken)
        writer.name("tncUrl")
        stringAdapter.toJson(writer, value_.tncUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TradeLettersResponse").append(')')
    }
}
