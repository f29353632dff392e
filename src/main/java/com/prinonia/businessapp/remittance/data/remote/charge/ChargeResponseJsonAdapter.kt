/*
 * Moshi adapter that reads and writes ChargeResponse with one shared double adapter for its three
 * fields. fromJson accepts keys in any order, skips unknown ones and requires all three. toJson
 * writes them as amount, charge, totalAmount.
 */
package com.prinonia.businessapp.remittance.data.remote.charge

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChargeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeResponse>() {
    /**
     * Indices 0 to 2 here match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "charge", "totalAmount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * 36 is the exact length of GeneratedJsonAdapter(ChargeResponse).
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChargeResponse").append(')')
    }


    public override fun fromJson(reader: JsonReader): ChargeResponse {
        var amount: Double? = null
        var charge: Double? = null
        var totalAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for a known key throws right away, naming that key, and a repeated key
                // keeps its last value.
                0 -> amount = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                1 -> charge = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("charge", "charge", reader)
                2 -> totalAmount = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, e.g. a body with amount and charge but no
        // totalAmount. totalAmount is kept as sent, not checked against amount plus charge.
        return ChargeResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            charge = charge ?: throw Util.missingProperty("charge", "charge", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                reader)
        )
    }

    /**
     * Null input throws rather than producing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ChargeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("charge")
        doubleAdapter.toJson(writer, value_.charge)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
