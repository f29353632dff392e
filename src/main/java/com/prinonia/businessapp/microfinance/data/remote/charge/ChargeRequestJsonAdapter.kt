/*
 * Converts ChargeRequest to and from JSON with Moshi. Both directions share the options table,
 * whose key order fixes the index that selectName returns. They also share two delegate adapters
 * built once from the Moshi instance. Reading collects each known field into a nullable local and
 * builds the object only after the whole JSON object is consumed. Writing emits the four keys in a
 * fixed order.
 */
package com.prinonia.businessapp.microfinance.data.remote.charge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeRequest>() {
    /**
     * Order matters: selectName returns the position in this list, so msisdn is 0 and amount is 3,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "wallet")

    /**
     * Uses the primitive double type; the last argument names the property in Moshi error
     * messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ChargeRequest" + ')'

    override fun fromJson(reader: JsonReader): ChargeRequest {
        reader.beginObject()

        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var amount: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a repeated key overwrites the earlier
                // value, so the last one wins.
                0 -> wallet = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> amount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any key absent from the object throws here, naming both the Kotlin property and its JSON
        // key, so a missing msisdn reports wallet.
        return ChargeRequest(
                wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                "fingerPrintId", reader),
                simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Null input is rejected rather than written as JSON null; callers that need nulls must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ChargeRequest?) {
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
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
