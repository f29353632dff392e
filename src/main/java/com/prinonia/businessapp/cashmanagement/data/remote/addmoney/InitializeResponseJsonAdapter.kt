/*
 * Converts InitializeResponse to and from a JSON object with three required string keys:
 * updateTime, sessionId and redirectUrl. fromJson gathers values in any order into nullable locals
 * and skips unknown keys. Only after endObject does it check that all three keys arrived, then
 * builds the response. toJson writes the three keys in a fixed order through one shared String
 * adapter.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitializeResponse>() {

    /**
     * Branch numbers 0 to 2 in fromJson are positions in this list, so reordering it changes which
     * property each key fills.
     */
    private val options = JsonReader.Options.of(
            "updateTime",
            "sessionId",
            "redirectUrl",
    )

    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(), "updateTime")

    /**
     * An explicit null for any of the three keys fails immediately, a repeated key keeps its last
     * value, and an absent key fails only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): InitializeResponse {
        var updateTime: String? = null
        var sessionId: String? = null
        var redirectUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                1 -> sessionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                2 -> redirectUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("redirectUrl", "redirectUrl", reader)
                -1 -> {
                    // The name must be skipped before the value, since the reader is still
                    // positioned at the name.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // With more than one key absent, the error reports updateTime first, then sessionId, then
        // redirectUrl.
        return InitializeResponse(
                updateTime = updateTime ?: throw Util.missingProperty(
                        "updateTime",
                        "updateTime",
                        reader
                ),
                sessionId = sessionId ?: throw Util.missingProperty(
                        "sessionId",
                        "sessionId",
                        reader
                ),
                redirectUrl = redirectUrl ?: throw Util.missingProperty(
                        "redirectUrl",
                        "redirectUrl",
                        reader
                )
        )
    }

    /**
     * A null response is rejected; wrap with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: InitializeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the resulting text, 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InitializeResponse").append(')')
    }
}
