/*
 * Moves a HistoryRequest to and from a JSON object with keys msisdn, fingerPrintId, simSerial,
 * pivot and pageSize, where msisdn maps to wallet. Two adapters come from Moshi at construction.
 * The four required strings share one adapter and have their nulls rejected by the code, and pivot
 * uses a nullable one. fromJson gathers values into locals and checks that each is present only
 * after the object closes, and toJson writes all five keys in a fixed order.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HistoryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "pivot", "pageSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    /**
     * It is typed String? so that fromJson can return null without an error, which lets pivot be
     * missing or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pivot")

    override fun fromJson(reader: JsonReader): HistoryRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var pivot: String? = null
        var pageSize: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                    "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
                    "simSerial", reader)
                // There is no null check here, so an absent pivot key and an explicit null both
                // leave pivot null, and a request without a pivot still decodes.
                3 -> pivot = nullableStringAdapter.fromJson(reader)
                4 -> pageSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                    "pageSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // pivot is passed through as it is, while each of the other four properties throws a
        // missing-property error if its key never appeared.
        return HistoryRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            pivot = pivot,
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HistoryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("pivot")
        nullableStringAdapter.toJson(writer, value_.pivot)
        writer.name("pageSize")
        stringAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for HistoryRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HistoryRequest").append(')') }
}
