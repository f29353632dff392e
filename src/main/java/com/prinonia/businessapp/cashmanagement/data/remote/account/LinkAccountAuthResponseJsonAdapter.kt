/*
 * Reads and writes LinkAccountAuthResponse as a JSON object with a single updateTime key, skipping
 * any other keys while reading and failing if updateTime is null or absent.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkAccountAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkAccountAuthResponse>() {

    private val options = JsonReader.Options.of("updateTime")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "updateTime")

    override fun fromJson(reader: JsonReader): LinkAccountAuthResponse {
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only updateTime matches, at index 0, and every other key yields -1, so a body like
            // {"updateTime":"t","code":0} still parses with code skipped.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updateTime",
                    "updateTime",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If updateTime never appeared, the local stays null and construction fails with a
        // missing-property error naming it.
        return LinkAccountAuthResponse(
            updateTime = updateTime ?: throw Util.missingProperty(
                "updateTime",
                "updateTime",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkAccountAuthResponse?) {
        // A null response is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LinkAccountAuthResponse"})"
}
