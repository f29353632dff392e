/*
 * Converts TransactionHistoryRequest to and from JSON with Moshi's streaming reader and writer,
 * using one shared String adapter for all four fields. Reading matches each key against a fixed
 * option list, stores values in nullable locals, and builds the request only after the object
 * closes, so key order in the input does not matter. Writing emits the keys in a fixed order.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionHistoryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryRequest>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order; it returns -1 for a key not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn", "fingerPrintId", "simSerial", "pageSize"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "wallet"
    )

    override fun fromJson(reader: JsonReader): TransactionHistoryRequest {
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pageSize: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated known key overwrites
            // the earlier value, and an explicit JSON null throws at once.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue(); continue }
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> pageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here; an object holding only
        // msisdn, for example, fails on fingerPrintId.
        return TransactionHistoryRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionHistoryRequest?) {
        // This adapter never writes a JSON null itself; callers that need one must wrap it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("msisdn")
            stringAdapter.toJson(writer, value.wallet)
            writer.name("fingerPrintId")
            stringAdapter.toJson(writer, value.fingerPrintId)
            writer.name("simSerial")
            stringAdapter.toJson(writer, value.simSerial)
            writer.name("pageSize")
            stringAdapter.toJson(writer, value.pageSize)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TransactionHistoryRequest").append(')')
    }
}
