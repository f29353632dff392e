/*
 * Converts between a JSON object and PageSettingsResponse.Pin, whose three properties are all
 * required and non-null. fromJson matches each key by its index in the options table and keeps the
 * values in local variables. It builds the Pin only after the object closes, so a missing key is
 * reported at that point. toJson writes the same three keys in a fixed order.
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
class PageSettingsResponse_PinJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.Pin>() {

    /**
     * The when branches 0, 1 and 2 in fromJson follow this order, so reordering these names means
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "items", "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val itemsAdapter: JsonAdapter<List<PageSettingsResponse.Item>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PageSettingsResponse.Item::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Pin {
        var label: String? = null
        var items: List<PageSettingsResponse.Item>? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When selectName returns -1 it consumes no name, which is why that branch skips the
            // name and then its value.
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once, and a repeated key overwrites the
                // earlier value. For {"label":"A","items":[],"proceedBtnText":"Go","x":1} the
                // names select 0, 1, 2, then -1 for x.
                0 -> label = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("label", "label", reader)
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
        return PageSettingsResponse.Pin(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            proceedBtnText = proceedBtnText ?:
                    throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Pin?) {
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
     * Capacity 46 is the exact length: 21 characters of prefix, 24 of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.Pin").append(')')
        }
}
