/*
 * Converts one SummaryItem, a localized label list with dateFrom and dateTo strings, between JSON
 * and Kotlin. Fields are collected in any key order into nullable locals, and unknown keys are
 * skipped. The item is constructed after the object closes and fails on any absent or null key.
 * Writing always puts label, dateFrom and dateTo in that order.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadMetadataResponse_Summary_SummaryItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadMetadataResponse.Summary.SummaryItem>() {

    private val options = JsonReader.Options.of("label", "dateFrom", "dateTo")
    private val labelAdapter = moshi.adapter<List<LocalizedResponse>>(
        Types.newParameterizedType(List::class.java, LocalizedResponse::class.java), emptySet(), "label"
    )
    /**
     * One adapter is shared by both date keys, so the dates stay plain strings; no format check
     * happens here and the text is kept as received.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dateFrom")

    override fun fromJson(reader: JsonReader): DownloadMetadataResponse.Summary.SummaryItem {
        var label: List<LocalizedResponse>? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch numbers follow options, with label 0, dateFrom 1 and dateTo 2; an object
                // holding only dateFrom and dateTo parses both but then fails at missingProperty
                // for label.
                0 -> label = labelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> dateFrom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateFrom", "dateFrom", reader)
                2 -> dateTo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTo", "dateTo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DownloadMetadataResponse.Summary.SummaryItem(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataResponse.Summary.SummaryItem?) {
        // A null SummaryItem throws instead of writing JSON null; wrapping with nullSafe handles
        // that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("dateFrom")
        stringAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        stringAdapter.toJson(writer, value_.dateTo)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataResponse.Summary.SummaryItem").append(')')
    }
}
