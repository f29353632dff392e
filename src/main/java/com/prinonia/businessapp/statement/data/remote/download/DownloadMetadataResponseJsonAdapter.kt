/*
 * Reads and writes DownloadMetadataResponse as a JSON object with detail and summary keys, handing
 * each nested object to an adapter taken from the supplied Moshi instance. Nested checks, such as
 * a missing items list, fail inside those adapters before this one gets a result. The outer object
 * is built only after endObject, so a missing or null top-level key throws with its name.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadMetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadMetadataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "summary")
    /**
     * Both nested adapters are looked up once at construction and reused for every call, so the
     * Moshi instance must already resolve Detail and Summary.
     */
    private val detailAdapter: JsonAdapter<DownloadMetadataResponse.Detail> = moshi.adapter(DownloadMetadataResponse.Detail::class.java, emptySet(), "detail")
    private val summaryAdapter: JsonAdapter<DownloadMetadataResponse.Summary> = moshi.adapter(DownloadMetadataResponse.Summary::class.java, emptySet(), "summary")
    override fun fromJson(reader: JsonReader): DownloadMetadataResponse {
        var detail: DownloadMetadataResponse.Detail? = null
        var summary: DownloadMetadataResponse.Summary? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order; a second occurrence replaces the first, and keys
                // that are not listed are skipped.
                0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
                1 -> summary = summaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both keys are required, so an empty object {} throws missingProperty for detail, which
        // is checked first.
        return DownloadMetadataResponse(
             detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
             summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataResponse?) {
        // Writing a null response throws; callers that want a JSON null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        detailAdapter.toJson(writer, value_.detail)
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact text length: 21 for the prefix with its parenthesis, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataResponse").append(')')
    }
}
