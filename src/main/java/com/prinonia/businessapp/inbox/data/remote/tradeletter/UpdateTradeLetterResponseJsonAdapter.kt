/*
 * Converts UpdateTradeLetterResponse to and from a JSON object holding a single updateTime key.
 * fromJson ignores every other key and throws when updateTime is null or missing. toJson writes
 * that key alone.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateTradeLetterResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateTradeLetterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "updateTime")

    override fun fromJson(reader: JsonReader): UpdateTradeLetterResponse {
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With only one option, selectName returns 0 for updateTime and -1 for anything else.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime", "updateTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an empty object {} reaches this point with updateTime still null and throws
        // missingProperty.
        return UpdateTradeLetterResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTradeLetterResponse?) {
        if (value_ == null) {
            // Rejects a null value outright. A nullable field needs this adapter wrapped with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateTradeLetterResponse").append(')')
    }
}
