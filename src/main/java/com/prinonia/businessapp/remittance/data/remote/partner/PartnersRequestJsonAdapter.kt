/*
 * Converts PartnersRequest to and from JSON by hand, using Moshi's streaming reader and writer.
 * fromJson stores each of the three string fields in a nullable local and builds the object only
 * after the whole JSON object has been read. toJson writes the fields in a fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PartnersRequest>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering these strings would assign values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")
    /**
     * One String adapter serves all three fields; the "wallet" argument is only the field name
     * Moshi is given for this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "wallet"
    )

    override fun fromJson(reader: JsonReader): PartnersRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys in the input are
            // skipped rather than rejected.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once through unexpectedNull. A key that is
                // absent leaves the local null, and the error comes later from missingProperty.
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so if wallet and simSerial are both missing, only
        // wallet is reported.
        return PartnersRequest(
            wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PartnersRequest?) {
        // A null value is refused here; callers that need to write nullable values must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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

    override fun toString(): String = "GeneratedJsonAdapter(PartnersRequest)"
}
