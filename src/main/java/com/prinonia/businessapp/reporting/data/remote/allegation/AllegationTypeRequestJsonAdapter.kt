/*
 * Converts AllegationTypeRequest to and from a JSON object with the keys msisdn, fingerPrintId and
 * simSerial. fromJson walks the object once and matches each key against the options table. It
 * reads every value through the one shared stringAdapter and builds the request only after the
 * object is closed. Reading fails if any key is missing or holds a JSON null, while unknown keys
 * are skipped. toJson writes the three keys in a fixed order.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class AllegationTypeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllegationTypeRequest>() {

    /**
     * The order of keys here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     * Reordering it without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AllegationTypeRequest)"
    }

    public override fun fromJson(reader: JsonReader): AllegationTypeRequest {
        // These locals are nullable so a missing key can be told apart from a present one after
        // the loop. A repeated key overwrites the earlier value.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "wallet",
                        "msisdn",
                        reader
                    )

                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader
                    )

                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader
                    )

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped. An extra key is then dropped rather than
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AllegationTypeRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AllegationTypeRequest?) {
        // Writing accepts only non-null values: a null throws here instead of producing JSON null.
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
}
