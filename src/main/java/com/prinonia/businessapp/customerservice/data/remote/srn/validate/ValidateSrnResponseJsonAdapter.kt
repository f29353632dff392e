/*
 * Reads and writes ValidateSrnResponse as a JSON object with Moshi. fromJson gathers the three
 * keys into nullable locals and ignores unknown ones. It constructs the response only after the
 * object ends, so a missing or null key fails the whole parse. toJson emits serviceRequestNo, mode
 * and updateTime in that order, all through one string adapter.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.validate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSrnResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateSrnResponse>() {

    /**
     * Indices 0, 1 and 2 follow this order and must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "serviceRequestNo",
        "mode",
        "updateTime"
    )

    /**
     * One String adapter, labelled with the first field's name, serves all three fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "serviceRequestNo")

    override fun fromJson(reader: JsonReader): ValidateSrnResponse {
        var serviceRequestNo: String? = null
        var mode: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate key replaces an earlier value, and JSON null on any known key
            // throws immediately through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> serviceRequestNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceRequestNo", "serviceRequestNo", reader)
                1 -> mode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mode", "mode", reader)
                2 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                -1 -> {
                    // Unmatched keys, for which selectName gives -1, are dropped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateSrnResponse(
            serviceRequestNo = serviceRequestNo
                ?: throw Util.missingProperty("serviceRequestNo", "serviceRequestNo", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: ValidateSrnResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("serviceRequestNo")
        stringAdapter.toJson(writer, response.serviceRequestNo)
        writer.name("mode")
        stringAdapter.toJson(writer, response.mode)
        writer.name("updateTime")
        stringAdapter.toJson(writer, response.updateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact output length: 21 characters of prefix, 19 of the class name
        // and one closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ValidateSrnResponse").append(')')
        }
    }
}
