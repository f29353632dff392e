/*
 * Converts PageSettingsRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key by its index in options, fills one nullable local per property, and builds the
 * object only after the closing brace, so all three keys must appear with non-null strings. toJson
 * writes the same three keys in a fixed order through one shared String adapter.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsRequest>() {
    /**
     * Index order (msisdn 0, fingerPrintId 1, simSerial 2) must match the when branches in
     * fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    /**
     * One String adapter is reused for all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "wallet"
    )

    override fun fromJson(reader: JsonReader): PageSettingsRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws at once. For example, {"msisdn":null}
                // fails here and the error names both wallet and msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wallet",
                    "msisdn",
                    reader
                )

                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fingerPrintId",
                    "fingerPrintId",
                    reader
                )

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "simSerial", "simSerial", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys are checked only after the whole object is read, in argument order. A
        // repeated key keeps the last value read.
        reader.endObject()
        return PageSettingsRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId", "fingerPrintId", reader
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PageSettingsRequest").append(')')
    }
}
