/*
 * Reads and writes CustomerValidationRequest as JSON. fromJson collects the four keys into
 * nullable locals in whatever order they arrive, ignores unknown keys, and builds the request only
 * after the object ends. toJson always writes msisdn, fingerPrintId, simSerial and params in that
 * fixed order. The nested params object is handed to the Moshi adapter for
 * CustomerValidationRequest.Params, so that adapter's rules apply inside it.
 */
package com.prinonia.businessapp.savings.data.remote.customervalidation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CustomerValidationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerValidationRequest>() {
    /**
     * Indexes 0 to 3 here must match the when branches below, and msisdn is the key for the wallet
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "params")
    /**
     * One String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")
    private val paramsAdapter: JsonAdapter<CustomerValidationRequest.Params> = moshi.adapter(CustomerValidationRequest.Params::class.java, emptySet(), "params")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomerValidationRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var params: CustomerValidationRequest.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and the JSON key, for example
                // wallet and msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                // A JSON null for params throws here rather than leaving the field unset.
                3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerValidationRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, request: CustomerValidationRequest?) {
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
        writer.name("params")
        paramsAdapter.toJson(writer, request.params)
        writer.endObject()
    }

    /**
     * 47 equals the label length: 21 for the prefix, 25 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CustomerValidationRequest").append(')')
    }
}
