/*
 * Converts QrCodeResponse to and from JSON, using one shared string adapter for both required
 * fields. fromJson reads the object in one pass, matching keys by index and skipping unknown ones,
 * and builds the response only after the object closes. A null value raises an unexpected-null
 * error while reading, and an absent key raises a missing-property error at construction.
 */
package com.prinonia.businessapp.home.data.remote.qrcode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrCodeUrl",
        "updateTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "qrCodeUrl")

    /**
     * Capacity 36 is the result length: 21 prefix characters, 14 for QrCodeResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("QrCodeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QrCodeResponse {
        var qrCodeUrl: String? = null
        var updateTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> qrCodeUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("qrCodeUrl", "qrCodeUrl", reader)
                1 -> updateTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return QrCodeResponse(
            qrCodeUrl = qrCodeUrl ?: throw Util.missingProperty("qrCodeUrl", "qrCodeUrl", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QrCodeResponse?) {
        // Throws for a null response instead of writing JSON null; wrap the adapter with nullSafe
        // to allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("qrCodeUrl")
        stringAdapter.toJson(writer, value_.qrCodeUrl)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
