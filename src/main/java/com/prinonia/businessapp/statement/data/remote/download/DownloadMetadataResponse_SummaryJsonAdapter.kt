/*
 * Maps the summary part of the download metadata, an object whose single key items holds a list of
 * SummaryItem, to DownloadMetadataResponse.Summary and back. Parsing skips every other key,
 * rejects a null list and requires items to be present. Element conversion is left to the
 * SummaryItem adapter obtained from Moshi.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadMetadataResponse_SummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadMetadataResponse.Summary>() {

    /**
     * selectName returns 0 for items and -1 for anything else.
     */
    private val options = JsonReader.Options.of("items")
    private val durationItemsAdapter = moshi.adapter<List<DownloadMetadataResponse.Summary.SummaryItem>>(
        Types.newParameterizedType(List::class.java, DownloadMetadataResponse.Summary.SummaryItem::class.java),
        emptySet(),
        "durationItems"
    )

    override fun fromJson(reader: JsonReader): DownloadMetadataResponse.Summary {
        var durationItems: List<DownloadMetadataResponse.Summary.SummaryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null value or a
                // missing key fails.
                0 -> durationItems = durationItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationItems", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DownloadMetadataResponse.Summary(
            durationItems = durationItems ?: throw Util.missingProperty("durationItems", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataResponse.Summary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        durationItemsAdapter.toJson(writer, value_.durationItems)
        writer.endObject()
    }

    /**
     * The capacity 54 is the exact length of the text built.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataResponse.Summary").append(')')
    }
}
