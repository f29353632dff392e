/*
 * Converts AddMoneyLimitRequest to and from a JSON object with the keys msisdn, fingerPrintId and
 * simSerial, sharing one String adapter for all three fields. Reading accepts the keys in any
 * order, holds each value in a nullable local and builds the request only after the object closes.
 * Writing emits the keys in one fixed order. An explicit null and an absent key both throw, so no
 * field is ever defaulted.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMoneyLimitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddMoneyLimitRequest>() {
    /**
     * selectName returns a key's position in this list, so the order must match the 0, 1 and 2
     * branches in fromJson; reordering one without the other would swap fields.
     */
    private val options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")
    override fun fromJson(reader: JsonReader): AddMoneyLimitRequest {
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, at that key, and is not treated like a missing
                // key.
                0 -> wallet =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of an unknown key is consumed, nested or not, so extra
                    // fields do not stop decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in turn, so if several keys are absent the error names only the
        // first of wallet, fingerPrintId and simSerial.
        return AddMoneyLimitRequest(wallet = wallet
            ?: throw Util.missingProperty("wallet", "msisdn", reader), fingerPrintId = fingerPrintId
            ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader), simSerial = simSerial
            ?: throw Util.missingProperty("simSerial", "simSerial", reader))
    }

    /**
     * Writes msisdn, then fingerPrintId, then simSerial; a null value is refused here and needs a
     * null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AddMoneyLimitRequest?) {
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
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact result length: 21 characters of prefix, 20 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddMoneyLimitRequest").append(')')
    }
}
