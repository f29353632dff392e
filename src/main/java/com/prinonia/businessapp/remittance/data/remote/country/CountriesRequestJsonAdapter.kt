/*
 * Converts CountriesRequest to and from a JSON object keyed msisdn, fingerPrintId and simSerial,
 * with msisdn mapped to the wallet property. Both directions share one String adapter taken from
 * Moshi at construction. Reading fills nullable locals and builds the request only after the whole
 * object has been read.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountriesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesRequest>() {
    /**
     * The key order fixes what selectName returns: 0 for msisdn, 1 for fingerPrintId, 2 for
     * simSerial, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    override fun fromJson(reader: JsonReader): CountriesRequest {
        var wallet: String? = null

        var fingerPrintId: String? = null

        var simSerial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null throws at once rather than leaving the local null.
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)

                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
                    "fingerPrintId", reader)

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject. For example, a body without
        // fingerPrintId fails with a missing-property error that names that field.
        return CountriesRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountriesRequest?) {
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
     * The capacity of 38 equals the result's length: a 21-character prefix, 16 characters for the
     * class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CountriesRequest").append(')')
    }
}
