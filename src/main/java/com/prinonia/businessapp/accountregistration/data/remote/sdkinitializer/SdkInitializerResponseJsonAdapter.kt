/*
 * Converts between JSON objects and SdkInitializerResponse with Moshi, where "token" is a required
 * string. Reading walks the object's names against a fixed options table, hands the matching value
 * to a String adapter and skips every other name. Writing emits an object holding only that field.
 * The only state is the fixed options table and the delegate adapter.
 */
package com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SdkInitializerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SdkInitializerResponse>() {
    /**
     * selectName returns index 0 for "token" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "token",
    )
    @Suppress("NullableProblems", "DEPRECATION")
    override fun fromJson(reader: JsonReader): SdkInitializerResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "token" appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, so a null token and an absent token raise
                // different errors.
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"other":1} never sets token, so missingProperty throws.
        return SdkInitializerResponse(
            token = token ?: throw Util.missingProperty(
                "token",
                "token",
                reader,
            ),
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: SdkInitializerResponse?) {
        // Null is rejected; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name(
            "token",
        )
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SdkInitializerResponse").append(')')
        }
    }
}
