/*
 * Reads and writes the customer input part of the page settings JSON as a
 * PageSettingsResponse.Customer with four required keys: three strings and a list of widgets. It
 * follows the same steps as PageSettingsResponseJsonAdapter: index-matched key lookup, null checks
 * while reading, and missing-key checks once the object is closed.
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
class PageSettingsResponse_CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.Customer>() {

    /**
     * Indexes 0 to 3 here drive the when in fromJson: "label" is 0 and "proceedBtnText" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
       "widgets",
        "disclaimerText",
       "proceedBtnText",

    )
    /**
     * One String adapter serves label, disclaimerText and proceedBtnText. The "label" argument
     * only names the property in Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "label"
    )
    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that reads
     * each element with the Widget adapter instead of producing an untyped list.
     */
    private val widgetsAdapter: JsonAdapter<List<PageSettingsResponse.Widget>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, PageSettingsResponse.Widget::class.java
    ), emptySet(), "widgets")


    override fun toString(): String {
        // 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for
        // "PageSettingsResponse.Customer" and 1 for ")".
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.Customer").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Customer {
        var label: String? = null
        var widgets: List<PageSettingsResponse.Widget>? = null
        var disclaimerText: String? = null
        var proceedBtnText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under any of the four keys throws here, naming the property. A
                // duplicate key overwrites the earlier value.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label",
                    reader
                )
                1 -> widgets = widgetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "widgets",
                    "widgets",
                    reader
                )

                2 -> disclaimerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "disclaimerText",
                    "disclaimerText",
                    reader
                )
                3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "proceedBtnText",
                    "proceedBtnText",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four properties are required. For example, an object with only "label" and "widgets"
        // fails on disclaimerText.
        return PageSettingsResponse.Customer(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
            disclaimerText = disclaimerText ?: throw Util.missingProperty("disclaimerText", "disclaimerText", reader),
            proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsResponse.Customer?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all four keys in options order, with the shared string adapter used for three of
        // them.
        writer.beginObject()

        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.name("disclaimerText")
        stringAdapter.toJson(writer, value.disclaimerText)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value.proceedBtnText)

        writer.endObject()
    }
}
