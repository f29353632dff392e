/*
 * Converts ImageUploadRequest to and from a JSON object with the keys msisdn, fingerPrintId and
 * simSerial, reading and writing all three through one shared String adapter. Reading accepts the
 * keys in any order and skips unknown keys. It fails when a key is missing or its value is JSON
 * null. Writing emits the three keys in a fixed order and rejects a null request.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUploadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadRequest>() {
    /**
     * The positions here are the indexes that selectName returns, so they must stay in step with
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    override fun fromJson(reader: JsonReader): ImageUploadRequest {
        reader.beginObject()

        // Each stays null until its key is read, which is how a missing key is detected after the
        // loop.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one; the error
                // names both the Kotlin property and its JSON key.
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"msisdn":"1","simSerial":"2"} leaves fingerPrintId null, so construction
        // throws missingProperty for fingerPrintId.
        return ImageUploadRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
                reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageUploadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order is fixed here and does not depend on the order the object was read in.
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type and does not depend on instance state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageUploadRequest)"
    }
}
