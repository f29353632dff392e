/*
 * Reads and writes ChargeResponse as JSON through Moshi, handling all three fields with one shared
 * double adapter. fromJson matches keys against the options table and stores each value in a
 * nullable local. It skips unknown keys and constructs the response once the object ends. toJson
 * writes the keys in the same order as the table.
 */
package com.prinonia.businessapp.microfinance.data.remote.charge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeResponse>() {
    /**
     * selectName returns the index in this list: actualAmount 0, chargeAmount 1, totalAmount 2,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actualAmount", "chargeAmount", "totalAmount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ChargeResponse" + ')'

    override fun fromJson(reader: JsonReader): ChargeResponse {
        reader.beginObject()

        var amount: Double? = null
        var charge: Double? = null
        var totalAmount: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails immediately with unexpectedNull, before the rest
                // of the object is read.
                0 -> amount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "actualAmount", reader)
                1 -> charge = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("charge", "chargeAmount", reader)
                2 -> totalAmount = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key fails only here, after endObject, so an object lacking chargeAmount throws
        // missingProperty for charge.
        return ChargeResponse(
                amount = amount ?: throw Util.missingProperty("amount", "actualAmount", reader),
                charge = charge ?: throw Util.missingProperty("charge", "chargeAmount", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
        )
    }

    /**
     * Requires a non-null value; wrap the adapter with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChargeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actualAmount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("chargeAmount")
        doubleAdapter.toJson(writer, value_.charge)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
