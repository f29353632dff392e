/*
 * Converts PromoBannerRequest to and from JSON with Moshi, mapping wallet to the msisdn key.
 * Reading matches keys against a fixed options table and collects the values in nullable locals.
 * It builds the object only after the whole JSON object has been read. Writing emits all three
 * keys in a fixed order.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoBannerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBannerRequest>() {
    /**
     * The order of these keys fixes the indices that selectName returns: 0 is msisdn, 1 is
     * fingerPrintId and 2 is simSerial, which match the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "wallet"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "PromoBannerRequest" + ')'.toString()

    override fun fromJson(reader: JsonReader): PromoBannerRequest {
        reader.beginObject()
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options, for example an extra deviceId, has both its
                    // name and value skipped, so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    wallet = stringAdapter.fromJson(reader)
                    // A key whose value decodes to null fails at once, and the error names both
                    // the property and its JSON key.
                    if (wallet == null) {
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                    }
                }

                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader)
                    if (fingerPrintId == null) {
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                    }
                }

                2 -> {
                    simSerial = stringAdapter.fromJson(reader)
                    if (simSerial == null) {
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and raises a missing-property error; if
        // a key repeats, the last value wins.
        return PromoBannerRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null, so a caller that may pass null must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PromoBannerRequest?) {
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
}
