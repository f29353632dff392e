/*
 * Converts SearchRequest to and from a JSON object whose four keys are all required, non-null
 * strings. fromJson matches keys through the options table, reads each value with the one shared
 * String adapter, rejects a JSON null as soon as it is read and rejects an absent key once the
 * object closes. toJson writes the four keys back in a fixed order.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequest>() {
    /**
     * Index order must match the when branches in fromJson; msisdn is index 0 and fills the wallet
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "searchKey"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "wallet")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("SearchRequest")
            .append(')')
        return sb.toString()
    }

    /**
     * Keys may come in any order; a repeated key keeps its last value, and unknown keys are
     * skipped together with their values. A JSON null for any key throws at once, naming both the
     * property and the key.
     */
    override fun fromJson(reader: JsonReader): SearchRequest {
        var reader: JsonReader = reader
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var searchKey: String? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    wallet = stringAdapter.fromJson(reader)
                    if (wallet == null) {
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                    }
                }

                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader)
                    if (fingerPrintId == null) {
                        throw Util.unexpectedNull(
                            "fingerPrintId",
                            "fingerPrintId",
                            reader
                        )
                    }
                }

                2 -> {
                    simSerial = stringAdapter.fromJson(reader)
                    if (simSerial == null) {
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                    }
                }

                3 -> {
                    searchKey = stringAdapter.fromJson(reader)
                    if (searchKey == null) {
                        throw Util.unexpectedNull("searchKey", "searchKey", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked only after the object is closed, so {"msisdn":"x"} fails here on fingerPrintId,
        // the first absent field in check order.
        if (wallet == null) {
            throw Util.missingProperty("wallet", "msisdn", reader)
        }
        if (fingerPrintId == null) {
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
        }
        if (simSerial == null) {
            throw Util.missingProperty("simSerial", "simSerial", reader)
        }
        if (searchKey == null) {
            throw Util.missingProperty("searchKey", "searchKey", reader)
        }
        return SearchRequest(wallet, fingerPrintId, simSerial, searchKey)
    }

    /**
     * A null request throws NullPointerException rather than writing JSON null; the message points
     * callers who need null output to nullSafe().
     */
    override fun toJson(writer: JsonWriter, searchRequest: SearchRequest?) {
        if (searchRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val writer: JsonWriter = writer
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, searchRequest.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, searchRequest.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, searchRequest.simSerial)
        writer.name("searchKey")
        stringAdapter.toJson(writer, searchRequest.searchKey)
        writer.endObject()
    }
}
