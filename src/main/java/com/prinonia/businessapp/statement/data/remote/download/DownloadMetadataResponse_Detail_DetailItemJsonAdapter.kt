/*
 * Reads and writes one DetailItem of the metadata detail, made of a localized label list, a
 * DurationUnit and an Int value. Each key is parsed by its own Moshi adapter into a nullable
 * local, and unknown keys are skipped. The item is built only once the object ends, so all three
 * keys are required and none may be JSON null. Writing emits label, unit and value in that order.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.prinonia.businessapp.statement.domain.enums.DurationUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadMetadataResponse_Detail_DetailItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadMetadataResponse.Detail.DetailItem>() {

    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering this list
     * without changing the branches would swap fields.
     */
    private val options = JsonReader.Options.of("label", "unit", "value")
    private val labelAdapter = moshi.adapter<List<LocalizedResponse>>(
        Types.newParameterizedType(List::class.java, LocalizedResponse::class.java), emptySet(), "label"
    )
    /**
     * How unit strings map to DurationUnit constants is decided by the adapter Moshi returns for
     * that enum.
     */
    private val unitAdapter = moshi.adapter<DurationUnit>(
        DurationUnit::class.java, emptySet(), "unit"
    )
    private val valueAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): DownloadMetadataResponse.Detail.DetailItem {
        var label: List<LocalizedResponse>? = null
        var unit: DurationUnit? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice the later value wins, and a null value throws even if the
            // same key had a value earlier.
            when (reader.selectName(options)) {
                0 -> label = labelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> unit = unitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)
                2 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run after endObject, so an absent key is reported only once the
        // whole object has been consumed.
        return DownloadMetadataResponse.Detail.DetailItem(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataResponse.Detail.DetailItem?) {
        // Writing a null item is refused; use nullSafe on the adapter to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("unit")
        unitAdapter.toJson(writer, value_.unit)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataResponse.Detail.DetailItem").append(')')
    }
}
