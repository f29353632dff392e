/*
 * Converts CustomerValidationRequest to and from JSON by hand, using Moshi's streaming reader and
 * writer. Reading walks the object key by key, matches each key against a fixed options table and
 * decodes its value into a nullable local with the shared string adapter or the map adapter. Once
 * the object closes, each local must be set, or a missing-property error is thrown. Writing emits
 * the four keys in a fixed order and puts the wallet field under msisdn.
 */
package com.prinonia.businessapp.customerservice.data.remote.customervalidation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [CustomerValidationRequest].
 */
class CustomerValidationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerValidationRequest>() {

    /**
     * The order here sets the index that selectName returns (0 msisdn, 1 fingerPrintId, 2
     * simSerial, 3 params), and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "params"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    /**
     * Decodes params as a map with string keys and values of any type, built from the
     * parameterized type Map<String, Any>.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "params"
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomerValidationRequest {
        // These locals stay null until their key appears, and a key repeated in the input
        // overwrites the earlier value.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var params: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> params = mapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Any key not in options is skipped along with its whole value, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, and the error names both the Kotlin property and
        // its JSON key, for example wallet and msisdn.
        return CustomerValidationRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerValidationRequest?) {
        // A null value cannot be written directly, so callers must wrap the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.name("params")
        mapAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerValidationRequest)"
}
