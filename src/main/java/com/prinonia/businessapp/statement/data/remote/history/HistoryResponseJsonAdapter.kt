/*
 * Turns the top-level JSON object into a HistoryResponse and back, passing the single
 * transactionData value to the TransactionData adapter obtained from Moshi. Reading insists that
 * the key is present and non-null, and writing always emits exactly that one key.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryResponse>() {
    private val options = JsonReader.Options.of("transactionData")

    private val transactionDataAdapter: JsonAdapter<HistoryResponse.TransactionData> =
        moshi.adapter(HistoryResponse.TransactionData::class.java, emptySet(), "transactionData")

    override fun fromJson(reader: JsonReader): HistoryResponse {
        var transactionData: HistoryResponse.TransactionData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here; for example, {"transactionData":null}
                // throws unexpectedNull.
                0 -> transactionData = transactionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionData", "transactionData", reader)
                else -> {
                    // Unknown keys are consumed and ignored, so the reader stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // transactionData is still null here only when the key never appeared; for example, {}
        // throws missingProperty.
        return HistoryResponse(
            transactionData = transactionData
                ?: throw Util.missingProperty("transactionData", "transactionData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HistoryResponse?) {
        // Null input is refused rather than written, and callers that need null output wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionData")
        transactionDataAdapter.toJson(writer, value.transactionData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HistoryResponse)"
    }
}
