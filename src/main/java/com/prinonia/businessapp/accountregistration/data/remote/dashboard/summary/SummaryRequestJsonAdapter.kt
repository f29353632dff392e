/*
 * Converts SummaryRequest to and from a JSON object through Moshi, and one String adapter handles
 * all four fields. Reading walks the object key by key and matches each key against the options
 * table by index. It skips unknown keys and collects values into nullable locals. Only after the
 * object closes does it check that every field arrived. Writing emits the four keys in a fixed
 * order, and both directions map the wallet property to the msisdn key, so its errors name both.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SummaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryRequest>() {

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "SummaryRequest"
                + ")")
    }

    /**
     * Positions in this list are the branch numbers in fromJson: fingerPrintId 0, msisdn 1,
     * simSerial 2, date 3. Reordering it without changing the when branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fingerPrintId", "msisdn", "simSerial", "date")

    /**
     * One String adapter is reused for every field, since all four properties are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fingerPrintId")


    override
    fun fromJson(reader: JsonReader): SummaryRequest {
        var fingerPrintId: String? = null
        var wallet: String? = null
        var simSerial: String? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key, or -1 for a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra keys
                    // from the server leave the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once. A key that is simply absent
                    // leaves the local null, and the checks after endObject catch it.
                    fingerPrintId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fingerPrintId",
                            "fingerPrintId",
                            reader
                        )
                }
                1 -> {
                    wallet =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                }
                2 -> {
                    simSerial =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "simSerial",
                            "simSerial",
                            reader
                        )
                }
                3 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. A key never seen fails here, for example a body
        // without msisdn throws missingProperty naming wallet and msisdn.
        if (fingerPrintId == null) {
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
        }
        if (wallet == null) {
            throw Util.missingProperty("wallet", "msisdn", reader)
        }
        if (simSerial == null) {
            throw Util.missingProperty("simSerial", "simSerial", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        return SummaryRequest(fingerPrintId, wallet, simSerial, date)
    }

    override
    fun toJson(writer: JsonWriter, value: SummaryRequest?) {
        // Only non-null values can be written; a null throws instead of producing JSON null, so
        // nullable uses need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)

        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)

        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)

        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.endObject()
    }
}
