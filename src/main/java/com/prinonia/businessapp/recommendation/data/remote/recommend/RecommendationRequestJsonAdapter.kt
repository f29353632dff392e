/*
 * Moshi adapter that turns RecommendationRequest into, and back from, a JSON object with five
 * required string keys. Reading walks the object key by key, and the index of each name in a fixed
 * option list picks the field. Unknown keys are skipped, an explicit null fails at once, and an
 * absent key fails after the object closes. Writing emits all five keys in the same order, with
 * wallet written as msisdn.
 */
package com.prinonia.businessapp.recommendation.data.remote.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationRequest>() {
    /**
     * The index order here must match the when branches in fromJson, from msisdn at 0 to
     * recommendationServiceId at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "customerMsisdn", "recommendationServiceId")
    /**
     * A single String adapter serves all five fields, because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): RecommendationRequest {
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var customerMsisdn: String? = null
        var recommendationServiceId: String? = null
        while (reader.hasNext()) {
            // For {"msisdn":"x","extra":1}, the second key returns -1, so its value is dropped.
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> customerMsisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerMsisdn", "customerMsisdn", reader)
                4 -> recommendationServiceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendationServiceId", "recommendationServiceId", reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here never appeared, so the first missing one in argument order
        // throws. A repeated key keeps its last value.
        return RecommendationRequest(wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader), fingerPrintId = fingerPrintId ?: throw
        Util.missingProperty("fingerPrintId", "fingerPrintId", reader), simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader), customerMsisdn = customerMsisdn ?: throw Util.missingProperty("customerMsisdn", "customerMsisdn", reader), recommendationServiceId = recommendationServiceId ?: throw
        Util.missingProperty("recommendationServiceId", "recommendationServiceId", reader))
    }

    /**
     * A null request is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendationRequest?) {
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
        writer.name("customerMsisdn")
        stringAdapter.toJson(writer, value_.customerMsisdn)
        writer.name("recommendationServiceId")
        stringAdapter.toJson(writer, value_.recommendationServiceId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RecommendationRequest")
            append(')')
        }
    }
}
