/*
 * Moshi adapter for ReferralResponse, which has a single key, updateTime. fromJson skips every
 * other key, throws if updateTime is null or absent, and builds the response only after closing
 * the object. toJson writes that single key and rejects a null response.
 */
package com.prinonia.businessapp.referral.data.remote.customerreferral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralResponseJsonAdapter(moshi: Moshi): JsonAdapter<ReferralResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateTime")
      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "updateTime")

    override fun fromJson(reader: JsonReader): ReferralResponse {
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is updateTime, the only option; a repeated key overwrites the earlier
                // value.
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
        // An empty object {} ends the loop with updateTime still null, so this throws a
        // missing-property error.
        return ReferralResponse(
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: ReferralResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of GeneratedJsonAdapter(ReferralResponse): 21 plus 16
     * plus 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ReferralResponse").append(')')
      }
}
