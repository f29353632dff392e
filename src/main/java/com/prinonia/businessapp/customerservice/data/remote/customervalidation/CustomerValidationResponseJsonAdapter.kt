/*
 * Converts CustomerValidationResponse to and from JSON with Moshi's streaming API. Reading matches
 * each key against a three-entry options table, decodes the strings and the countdown integer into
 * nullable locals, and skips unknown keys. After the object closes, any field that is still null
 * raises a missing-property error. Writing emits updateTime, srnCountDownTimer and sessionId in
 * that order.
 */
package com.prinonia.businessapp.customerservice.data.remote.customervalidation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [CustomerValidationResponse].
 */
class CustomerValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerValidationResponse>() {

    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updateTime",
        "srnCountDownTimer",
        "sessionId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "updateTime")

    /**
     * Uses the primitive int type, so an explicit JSON null for srnCountDownTimer fails instead of
     * becoming zero.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "srnCountDownTimer")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomerValidationResponse {
        var updateTime: String? = null
        // A nullable Int records whether the key was seen, since a primitive default of 0 could
        // not signal absence.
        var srnCountDownTimer: Int? = null
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                1 -> srnCountDownTimer = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("srnCountDownTimer", "srnCountDownTimer", reader)
                2 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                -1 -> {
                    // Keys outside options are dropped together with their full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is missing, this throws, so a partial response never yields an
        // object.
        return CustomerValidationResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            srnCountDownTimer = srnCountDownTimer ?: throw Util.missingProperty("srnCountDownTimer", "srnCountDownTimer", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerValidationResponse?) {
        // Writing null fails at once, and callers who need nulls must wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("srnCountDownTimer")
        intAdapter.toJson(writer, value.srnCountDownTimer)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerValidationResponse)"
}
