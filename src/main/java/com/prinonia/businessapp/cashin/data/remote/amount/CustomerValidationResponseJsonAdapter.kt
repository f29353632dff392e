/*
 * Converts CustomerValidationResponse to and from a JSON object that holds one required key,
 * "customerStatus". It uses the same pattern as the request adapter: one name table, one String
 * adapter resolved once from Moshi, and a loop that skips unknown keys. The response is built
 * after the object closes.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerValidationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerStatus"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerStatus")

    override fun fromJson(reader: JsonReader): CustomerValidationResponse {
        reader.beginObject()
        var customerStatus: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears with a JSON null, it fails here. If the key never
                    // appears, customerStatus stays null and fails below with missingProperty.
                    customerStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerStatus",
                        "customerStatus",
                        reader
                    )
                }

            }
        }

        reader.endObject()

        return CustomerValidationResponse(
            customerStatus = customerStatus
                ?: throw Util.missingProperty("customerStatus", "customerStatus", reader)
        )
    }

    /**
     * A null response is rejected here. Nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, response: CustomerValidationResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerStatus")
        stringAdapter.toJson(writer, response.customerStatus)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CustomerValidationResponse)"
}
