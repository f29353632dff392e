/*
 * Converts InitializeRequest to and from a JSON object whose wallet field travels under the key
 * "msisdn" while the other five fields keep their own names. fromJson reads keys in any order,
 * matching each against options by index, and stores values in nullable locals. It builds the
 * request only after the whole object is consumed, so a missing field is caught at the end. toJson
 * writes all six keys in a fixed order, and both directions share one String adapter for the five
 * text fields and one Double adapter for the amount.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitializeRequest>() {

    /**
     * selectName returns a position in this list, so the order here must match the when branches 0
     * to 5 in fromJson; inserting a name shifts every later index.
     */
    private val options = JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
            "accountHash",
            "reference",
            "trxAmount")

    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(), "wallet")

    private val doubleAdapter = moshi.adapter<Double>(
            Double::class.java, emptySet(), "trxAmount")

    /**
     * A repeated key overwrites the earlier value, so the last one wins; an explicit JSON null
     * fails at once rather than counting as absent.
     */
    override fun fromJson(reader: JsonReader): InitializeRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var accountHash: String? = null
        var reference: String? = null
        // Null in these locals means "key not seen yet", which is why each property is nullable
        // even though the request's fields are not.
        var trxAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "msisdn" fills the wallet property, and the error names both.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                        "msisdn", reader)

                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
                        "simSerial", reader)

                3 -> accountHash = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountHash", "accountHash", reader)

                4 -> reference = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reference", "reference", reader)


                5 -> trxAmount = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("trxAmount", "trxAmount", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so unknown structured
                    // values do not derail the loop.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // The checks run in argument order, so with several keys absent the error names wallet
        // first, e.g. a body holding only "trxAmount": 5.0 reports wallet missing.
        return InitializeRequest(wallet = wallet ?:
        throw Util.missingProperty("wallet", "msisdn", reader), fingerPrintId = fingerPrintId ?:
        throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader), simSerial = simSerial ?:
        throw Util.missingProperty("simSerial", "simSerial", reader), accountHash = accountHash ?:
        throw Util.missingProperty("accountHash", "accountHash", reader), reference = reference ?:
        throw Util.missingProperty("reference", "reference", reader), trxAmount = trxAmount ?:
        throw Util.missingProperty("trxAmount", "trxAmount", reader))
    }

    /**
     * A null value is rejected here; callers needing null support must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InitializeRequest?) {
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
        writer.name("accountHash")
        stringAdapter.toJson(writer, value_.accountHash)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("trxAmount")
        // The amount is written as a JSON number, not a string.
        doubleAdapter.toJson(writer, value_.trxAmount)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the resulting text, 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InitializeRequest").append(')')
    }
}
