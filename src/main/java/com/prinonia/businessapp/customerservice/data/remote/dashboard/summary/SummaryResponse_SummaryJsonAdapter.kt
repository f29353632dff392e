/*
 * Reads and writes one monthly entry of the summary payload, mapping the JSON key "summary" to the
 * data property. One String adapter serves both month and year, and the per-category list goes to
 * Moshi's adapter for List<SummaryResponse.Summary.Data>. fromJson collects values in nullable
 * locals, skips unknown keys and builds the object only after endObject, so a missing required key
 * fails at the end rather than partway through the object.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SummaryResponse_SummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryResponse.Summary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "summary", "year")

    /**
     * The name "month" only labels this lookup; the same adapter also reads and writes year.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "month")

    private val dataAdapter: JsonAdapter<List<SummaryResponse.Summary.Data>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SummaryResponse.Summary.Data::class.java
            ),
            emptySet(), "data"
        )


    override fun fromJson(reader: JsonReader): SummaryResponse.Summary {
        reader.beginObject()

        var month: String? = null
        var data: List<SummaryResponse.Summary.Data>? = null
        var year: String? = null
        while (reader.hasNext()) {
            // Branch 0 is month, 1 is summary and 2 is year, following the order in options; -1
            // marks an unrecognised key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the adapter returns null for any of the three keys, reading stops with
                // unexpectedNull, which names both the property and the JSON key.
                0 -> month = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("month", "month", reader)
                1 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "summary", reader)
                2 -> year = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("year", "year", reader)
            }
        }

        reader.endObject()
        return SummaryResponse.Summary(
            month = month ?: throw Util.missingProperty("month", "month", reader),
            data = data ?: throw Util.missingProperty("data_", "summary", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SummaryResponse.Summary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        stringAdapter.toJson(writer, value.month)
        writer.name("summary")
        dataAdapter.toJson(writer, value.data)
        writer.name("year")
        stringAdapter.toJson(writer, value.year)
        writer.endObject()
    }


    override fun toString(): String {
        // 45 is 21 for the prefix, plus 23 for "SummaryResponse.Summary", plus 1 for the closing
        // parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("SummaryResponse.Summary")
            append(')')
        }
    }
}
