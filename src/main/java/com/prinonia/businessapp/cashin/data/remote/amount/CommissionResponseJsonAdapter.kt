/*
 * Converts CommissionResponse to and from a two-key JSON object. fromJson collects updateTime and
 * feeAmount into nullable locals. It rejects JSON nulls immediately and missing keys only after
 * the object ends. toJson writes both keys back in that same order.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommissionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommissionResponse>() {

    /**
     * Index 0 is updateTime and index 1 is feeAmount; the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("updateTime", "feeAmount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "updateTime")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CommissionResponse {
        var updateTime: String? = null
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updateTime",
                    "updateTime",
                    reader
                )

                // The JSON key feeAmount fills the Kotlin property amount, so the error names
                // both.
                1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "feeAmount",
                    reader
                )

                -1 -> {
                    // Any other key, such as an extra status field, gives -1 and is skipped along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CommissionResponse(
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            amount = amount ?: throw Util.missingProperty("amount", "feeAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommissionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("feeAmount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * Capacity 40 equals 21 for GeneratedJsonAdapter(, 18 for CommissionResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommissionResponse").append(')')
    }
}
