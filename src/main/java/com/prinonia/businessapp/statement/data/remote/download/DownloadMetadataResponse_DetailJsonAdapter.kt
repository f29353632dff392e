/*
 * Converts the detail part of the download metadata JSON to and from a
 * DownloadMetadataResponse.Detail, which holds two month limits and a list of duration items.
 * Reading walks the object once and keeps each known key in a nullable local. The object is built
 * only after the closing brace, so a key that never appeared can still be reported. List elements
 * are handed to the Moshi adapter for DetailItem, and writing emits the three keys in a fixed
 * order.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadMetadataResponse_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadMetadataResponse.Detail>() {

    /**
     * The position in this list is what selectName returns, so the when branches 0, 1 and 2 depend
     * on this order; for example the key items yields 2 and any other key yields -1.
     */
    private val options = JsonReader.Options.of(
        "maxAllowedRangeInMonths",
        "maxSelectionRangeInMonths",
        "items"
    )
    /**
     * One Int adapter serves both month fields, for reading and for writing.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "maxAllowedRangeInMonths"
    )
    /**
     * The Kotlin property durationItems is read from and written to the JSON key items.
     */
    private val durationItemsAdapter = moshi.adapter<List<DownloadMetadataResponse.Detail.DetailItem>>(
        Types.newParameterizedType(List::class.java, DownloadMetadataResponse.Detail.DetailItem::class.java),
        emptySet(),
        "durationItems"
    )

    override fun fromJson(reader: JsonReader): DownloadMetadataResponse.Detail {
        var maxAllowedRangeInMonths: Int? = null
        var maxSelectionRangeInMonths: Int? = null
        var durationItems: List<DownloadMetadataResponse.Detail.DetailItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order and a repeated key overwrites the earlier value; a JSON
            // null for a known key throws at once instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> maxAllowedRangeInMonths = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxAllowedRangeInMonths", "maxAllowedRangeInMonths", reader)
                1 -> maxSelectionRangeInMonths = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxSelectionRangeInMonths", "maxSelectionRangeInMonths", reader)
                2 -> durationItems = durationItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationItems", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so Util.missingProperty throws here;
        // for example an object with only items fails on maxAllowedRangeInMonths.
        return DownloadMetadataResponse.Detail(
            maxAllowedRangeInMonths = maxAllowedRangeInMonths
                ?: throw Util.missingProperty("maxAllowedRangeInMonths", "maxAllowedRangeInMonths", reader),
            maxSelectionRangeInMonths = maxSelectionRangeInMonths
                ?: throw Util.missingProperty("maxSelectionRangeInMonths", "maxSelectionRangeInMonths", reader),
            durationItems = durationItems
                ?: throw Util.missingProperty("durationItems", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataResponse.Detail?) {
        // A null Detail cannot be written here; callers that need null output must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAllowedRangeInMonths")
        intAdapter.toJson(writer, value_.maxAllowedRangeInMonths)
        writer.name("maxSelectionRangeInMonths")
        intAdapter.toJson(writer, value_.maxSelectionRangeInMonths)
        writer.name("items")
        durationItemsAdapter.toJson(writer, value_.durationItems)
        writer.endObject()
    }

    /**
     * The capacity 53 equals the length of the text built.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataResponse.Detail").append(')')
    }
}
