/*
 * Converts DownloadMetadataRequest to and from a JSON object with the keys msisdn, fingerPrintId
 * and simSerial, mapping msisdn onto the wallet property. Reading stores each field in a nullable
 * local as keys arrive in any order, and builds the object only after the closing brace, so both
 * explicit nulls and absent keys fail. Writing emits the three keys in a fixed order through one
 * shared String adapter.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadMetadataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadMetadataRequest>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for msisdn, 1 for
     * fingerPrintId and 2 for simSerial.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")
    override fun fromJson(reader: JsonReader): DownloadMetadataRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty, e.g.
        // {"msisdn":"1","simSerial":"2"} fails on fingerPrintId.
        return DownloadMetadataRequest(
             wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
             fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
             simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMetadataRequest?) {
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
     * Capacity 45 is the exact text length: 21 for the prefix with its parenthesis, 23 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DownloadMetadataRequest").append(')')
    }
}
