/*
 * Reads and writes FirebaseTokenUpdateResponse as a JSON object with four string fields, in the
 * same way as the request adapter. fromJson collects fields by their options index in any order
 * and ignores unknown keys. It builds the response only once the object closes, and it throws if
 * any field is null or absent. toJson writes the four keys in declaration order through one shared
 * String adapter.
 */
package com.prinonia.businessapp.core.data.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseTokenUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseTokenUpdateResponse>() {

    /**
     * Positions 0 to 3 must line up with the when branches below; any name outside this list
     * selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusCode",
        "statusDesc",
        "statusDescBn",
        "statusDescEn"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): FirebaseTokenUpdateResponse {
        reader.beginObject()
        // Each local stays null until its key is read; a repeated key keeps only its last value.
        var statusCodeAlias: String? = null
        var statusDescAlias: String? = null
        var statusDescBnAlias: String? = null
        var statusDescEnAlias: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null throws immediately, so {"statusCode":null} fails
                // here rather than when the response is built.
                0 -> statusCodeAlias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> statusDescAlias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusDesc", "statusDesc", reader)
                2 -> statusDescBnAlias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusDescBn", "statusDescBn", reader)
                3 -> statusDescEnAlias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusDescEn", "statusDescEn", reader)
                -1 -> {
                    // skipName and then skipValue discard an unrecognised entry, so extra fields
                    // in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four keys are required: a missing one throws missingProperty, checked in order from
        // statusCode to statusDescEn.
        return FirebaseTokenUpdateResponse(
            statusCode = statusCodeAlias
                ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            statusDesc = statusDescAlias
                ?: throw Util.missingProperty("statusDesc", "statusDesc", reader),
            statusDescBn = statusDescBnAlias
                ?: throw Util.missingProperty("statusDescBn", "statusDescBn", reader),
            statusDescEn = statusDescEnAlias
                ?: throw Util.missingProperty("statusDescEn", "statusDescEn", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() for
     * nullable output.
     */
    override fun toJson(writer: JsonWriter, value: FirebaseTokenUpdateResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("statusDesc")
        stringAdapter.toJson(writer, value.statusDesc)
        writer.name("statusDescBn")
        stringAdapter.toJson(writer, value.statusDescBn)
        writer.name("statusDescEn")
        stringAdapter.toJson(writer, value.statusDescEn)
        writer.endObject()
    }

    /**
     * 49 is only the builder's starting capacity; the label has the same format as the request
     * adapter's.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FirebaseTokenUpdateResponse").append(')')
    }
}
