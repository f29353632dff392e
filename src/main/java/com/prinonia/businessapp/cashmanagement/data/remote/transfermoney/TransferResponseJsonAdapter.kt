/*
 * Reads and writes TransferResponse as a JSON object with two string keys, updateTime and
 * sessionId, using one shared String adapter. Unknown keys are skipped. A reply that lacks either
 * key, or holds null for it, fails instead of producing an object.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.transfermoney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransferResponse>() {

    /**
     * Index 0 maps to updateTime and index 1 to sessionId in fromJson's branches, so reordering
     * this list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updateTime",
        "sessionId"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "updateTime")

    override fun fromJson(reader: JsonReader): TransferResponse {
        var updateTime: String? = null
        var sessionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once through unexpectedNull; a key that is absent is
                // caught later by missingProperty.
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                1 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, {"sessionId":"s1"} gets here with updateTime still null, so the call throws
        // for updateTime.
        return TransferResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes updateTime first and then sessionId, whatever order the keys had when the object
        // was read.
        writer.name("updateTime"); stringAdapter.toJson(writer, value.updateTime)
        writer.name("sessionId"); stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransferResponse)"
}
