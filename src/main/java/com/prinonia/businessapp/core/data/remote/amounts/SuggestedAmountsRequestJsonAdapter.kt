/*
 * Reads and writes SuggestedAmountsRequest as a JSON object with four string fields, mapping the
 * Kotlin property wallet to the JSON key msisdn. Reading collects each field into a nullable
 * local, in whatever order the keys arrive, and builds the request only after endObject. An absent
 * key therefore fails with missingProperty, while an explicit JSON null fails at once with
 * unexpectedNull. Writing emits the four keys in a fixed order through one shared string adapter.
 */
package com.prinonia.businessapp.core.data.remote.amounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedAmountsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestedAmountsRequest>() {

    /**
     * Each name's position here is the index that selectName returns below, so reordering these
     * strings would send values to the wrong locals.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "serviceName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): SuggestedAmountsRequest {
        reader.beginObject()

        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial : String? = null
        var serviceName: String? = null

        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> serviceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceName", "serviceName", reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"msisdn":"x"} reaches this point with fingerPrintId still null, so it throws
        // missingProperty naming fingerPrintId.
        return SuggestedAmountsRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId","fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader),
        )
    }

    /**
     * A null request is rejected rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, request: SuggestedAmountsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, request.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, request.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, request.simSerial)
        writer.name("serviceName")
        stringAdapter.toJson(writer, request.serviceName)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("SuggestedAmountsRequest").append(')').toString()
}
