/*
 * Converts SummaryResponse to and from JSON with Moshi, handing the nested list of monthly entries
 * to the adapter Moshi supplies for List<SummaryResponse.Summary>. The three sub-adapters are
 * fetched once in the constructor and reused on every call. Reading accepts keys in any order and
 * ignores unknown ones; writing emits all three keys in a fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryResponse>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, and those indices choose the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageToken", "updateTime")

    private val summariesAdapter: JsonAdapter<List<SummaryResponse.Summary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SummaryResponse.Summary::class.java), emptySet(), "summaries")

    private val pageTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageToken")

    private val updateTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "updateTime")


    override fun fromJson(reader: JsonReader): SummaryResponse {
        reader.beginObject()

        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var summaries: List<SummaryResponse.Summary>? = null
        var pageToken: String? = null
        var updateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    summaries = summariesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaries", "data", reader)
                }
                1 -> {
                    pageToken = pageTokenAdapter.fromJson(reader)
                }
                2 -> {
                    updateTime = updateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                }
            }
        }
        reader.endObject()
        // A missing data or updateTime key fails here with missingProperty, while pageToken may be
        // absent or null and then stays null.
        return SummaryResponse(
            summaries = summaries ?: throw Util.missingProperty("summaries", "data", reader),
            pageToken = pageToken,
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )


    }

    override fun toJson(writer: JsonWriter, response: SummaryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        summariesAdapter.toJson(writer, response.summaries)
        writer.name("pageToken")
        pageTokenAdapter.toJson(writer, response.pageToken)
        writer.name("updateTime")
        updateTimeAdapter.toJson(writer, response.updateTime)
        writer.endObject()
    }


    override fun toString(): String {
        // 37 is the exact length of the result: 21 for the prefix, 15 for the type name and 1 for
        // the parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("SummaryResponse")
            append(')')
        }
    }
}
