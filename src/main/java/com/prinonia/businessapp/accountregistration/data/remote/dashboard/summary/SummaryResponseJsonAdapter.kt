/*
 * Converts SummaryResponse to and from JSON by handling only the outer object. It hands the
 * summaries array to a list adapter obtained from Moshi. That list adapter depends on Moshi
 * resolving SummaryResponse.Data, so the row-level rules live in the Data adapter. Unknown
 * top-level keys are skipped, and a null or absent summaries value fails.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryResponse>() {

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "SummaryResponse"
                + ")")
    }

    private val options: JsonReader.Options = JsonReader.Options.of("summaries")

    /**
     * The parameterized type pairs MutableList with Data, so that Moshi supplies a collection
     * adapter for the array. An empty JSON array yields an empty list, which passes the null
     * checks below.
     */
    private val summaryDataListAdapter: JsonAdapter<List<SummaryResponse.Data?>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, SummaryResponse.Data::class.java
            ), emptySet(), "summaryDataList"
        )

    override
    fun fromJson(reader: JsonReader): SummaryResponse {
        var summaryDataList: List<SummaryResponse.Data?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A summaries key set to JSON null throws here. This is separate from the key
                    // being missing, which is checked after endObject.
                    summaryDataList =
                        summaryDataListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("summaryDataList", "summaries", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // An object without summaries ends here; for example, {} throws missingProperty naming
        // summaryDataList and summaries.
        if (summaryDataList == null) {
            throw Util.missingProperty("summaryDataList", "summaries", reader)
        }
        return SummaryResponse(summaryDataList)
    }

    override
    fun toJson(writer: JsonWriter, value: SummaryResponse?) {
        // A null response cannot be written directly; it throws rather than emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summaries")
        summaryDataListAdapter.toJson(writer, value.summaryDataList)
        writer.endObject()
    }
}
