/*
 * Converts between a JSON object holding four display strings and PageSettingsResponse.Pin with
 * Moshi. fromJson gathers the strings by key in any order and skips keys it does not know. It
 * constructs the result only after the object closes. toJson writes the four strings back in
 * declaration order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsResponse.Pin]. All four labels are required
 * and none may be null.
 */
@StabilityInferred(parameters = 0)
class PageSettingsResponse_PinJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.Pin>() {
    /**
     * Index order here fixes the when branches in fromJson, with customerLabel at 0 and
     * proceedBtnText at 3.
     */
    private val options = JsonReader.Options.of(
        "customerLabel",
        "partnerLabel",
        "partnerSecretLabel",
        "proceedBtnText",
    )
    /**
     * A single String adapter covers all four fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "customerLabel")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Pin {
        var customerLabel: String? = null
        var partnerLabel: String? = null
        var partnerSecretLabel: String? = null
        var proceedBtnText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 without being consumed, so both skipName and skipValue
            // are needed. A duplicate key keeps its last value.
            when (reader.selectName(options)) {
                0 -> customerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLabel", "customerLabel", reader)
                1 -> partnerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel", "partnerLabel", reader)
                2 -> partnerSecretLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerSecretLabel", "partnerSecretLabel", reader)
                3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are reported in this order, so a body with only proceedBtnText fails on
        // customerLabel.
        return PageSettingsResponse.Pin(
            customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel", "customerLabel", reader),
            partnerLabel = partnerLabel ?: throw Util.missingProperty("partnerLabel", "partnerLabel", reader),
            partnerSecretLabel = partnerSecretLabel
                ?: throw Util.missingProperty("partnerSecretLabel", "partnerSecretLabel", reader),
            proceedBtnText = proceedBtnText
                ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Pin?) {
        // A null Pin is refused here; wrapping the adapter with nullSafe makes it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerLabel")
        stringAdapter.toJson(writer, value.customerLabel)
        writer.name("partnerLabel")
        stringAdapter.toJson(writer, value.partnerLabel)
        writer.name("partnerSecretLabel")
        stringAdapter.toJson(writer, value.partnerSecretLabel)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value.proceedBtnText)
        writer.endObject()
    }

    /**
     * 46 is the exact output length: 21 for the prefix, 24 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse.Pin").append(')')
    }
}
