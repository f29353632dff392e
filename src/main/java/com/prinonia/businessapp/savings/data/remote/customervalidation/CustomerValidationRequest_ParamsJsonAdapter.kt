/*
 * Moshi adapter for the one-field CustomerValidationRequest.Params object. fromJson reads
 * customerWallet and skips any other key, and toJson writes an object holding only customerWallet.
 * Parsing fails if the key is missing or explicitly null, so both {"customerWallet":null} and {}
 * throw.
 */
package com.prinonia.businessapp.savings.data.remote.customervalidation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CustomerValidationRequest_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerValidationRequest.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerWallet")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerWallet")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomerValidationRequest.Params {
        var customerWallet: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key appears more than once, each occurrence overwrites the previous
                // one, so the last value is kept.
                0 -> customerWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerWallet", "customerWallet", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerValidationRequest.Params(
            customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet", "customerWallet", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, params: CustomerValidationRequest.Params?) {
        // Nulls are rejected rather than written as JSON null, so callers that need that must use
        // nullSafe().
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerWallet")
        stringAdapter.toJson(writer, params.customerWallet)
        writer.endObject()
    }

    /**
     * 54 is the label length: 21 for the prefix, 32 for CustomerValidationRequest.Params and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CustomerValidationRequest.Params").append(')')
    }
}
