/*
 * Moshi adapter for RecommendationResponse, a JSON object with the single required string key
 * recommendTime. Reading skips every other key, throws on an explicit null, and throws after the
 * object ends if the key never appeared. Writing emits only that key and rejects a null response.
 */
package com.prinonia.businessapp.recommendation.data.remote.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recommendTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recommendTime")

    override fun fromJson(reader: JsonReader): RecommendationResponse {
        reader.beginObject()
        var recommendTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // recommendTime is option 0, the only one; {"recommendTime":"t","x":2} reads t and
                // skips x.
                0 -> recommendTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendTime", "recommendTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears several times, the last value read is the one kept.
        return RecommendationResponse(recommendTime = recommendTime ?: throw Util.missingProperty("recommendTime", "recommendTime", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendTime")
        stringAdapter.toJson(writer, value_.recommendTime)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("RecommendationResponse")
            append(')')
        }
    }
}
