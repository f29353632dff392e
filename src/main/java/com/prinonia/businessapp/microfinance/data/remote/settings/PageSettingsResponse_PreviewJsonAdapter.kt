/*
 * Reads and writes PageSettingsResponse.Preview as a JSON object with the keys label, items and
 * proceedBtnText. All three keys are required and may not be null. fromJson collects values in one
 * pass and checks for absent keys only after endObject. toJson writes every key in the same order
 * as the options table.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_PreviewJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageSettingsResponse.Preview>() {

    /**
     * The positions here are the numbers fromJson switches on: label is 0, items 1 and
     * proceedBtnText 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "items", "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val itemsAdapter: JsonAdapter<List<PageSettingsResponse.Item>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PageSettingsResponse.Item::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Preview {
        var label: String? = null
        var items: List<PageSettingsResponse.Item>? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in the table give -1 without being consumed, so both the name and its
            // value are skipped.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
                // An empty array is accepted here and gives an empty list; only a JSON null
                // throws.
                1 -> items = itemsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                2 -> proceedBtnText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If proceedBtnText never appeared, proceedBtnText is still null here and missingProperty
        // throws using the reader's current path.
        return PageSettingsResponse.Preview(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            proceedBtnText = proceedBtnText ?:
                    throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Preview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value.proceedBtnText)
        writer.endObject()
    }

    /**
     * Capacity 50 equals the built length: 21 for the prefix, 28 for PageSettingsResponse.Preview
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.Preview").append(')')
        }
}
