/*
 * Converts AddMoneyLimitResponse to and from a JSON object with the keys updateTime and minAmount,
 * using a String adapter and a Double adapter. Reading accepts the keys in either order and keeps
 * each value in a nullable local until the object closes. It builds the response only once both
 * values are known. A null value or a missing key throws rather than defaulting, and writing
 * always emits updateTime before minAmount.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMoneyLimitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddMoneyLimitResponse>() {
    /**
     * Positions 0 and 1 here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("updateTime", "minAmount")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "updateTime")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "minAmount")
    override fun fromJson(reader: JsonReader): AddMoneyLimitResponse {
        reader.beginObject()
        var updateTime: String? = null
        var minAmount: Double? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, and keys not in options give -1.
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                // A null amount fails at this key rather than later as a missing property.
                1 -> minAmount =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and the whole value lets the server add fields without
                    // breaking decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // updateTime is checked before minAmount, so if both are absent the error names
        // updateTime.
        return AddMoneyLimitResponse(updateTime = updateTime
            ?: throw Util.missingProperty("updateTime", "updateTime", reader), minAmount = minAmount
            ?: throw Util.missingProperty("minAmount", "minAmount", reader))
    }

    /**
     * Output order is fixed, and a null response must be handled by a null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AddMoneyLimitResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("minAmount")
        doubleAdapter.toJson(writer, value_.minAmount)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact result length: 21 characters of prefix, 21 of the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AddMoneyLimitResponse").append(')')
    }
}
