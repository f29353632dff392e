/*
 * Converts PreInitRequest to and from a JSON object with three string keys. fromJson accepts the
 * keys in any order and ignores unknown ones. It throws on a JSON null or on a key that never
 * appears. toJson writes the keys in a fixed order. Error messages name both the Kotlin property
 * and the JSON key, because wallet is read from msisdn.
 */
package com.prinonia.businessapp.core.data.remote.auth.preinit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PreInitRequest]; the `msisdn` key maps to [PreInitRequest.wallet].
 */
class PreInitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PreInitRequest>() {

    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names
     * means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PreInitRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after the whole object is read, so an object holding only
        // msisdn fails here on fingerPrintId.
        if (wallet == null) throw Util.missingProperty("wallet", "msisdn", reader)
        if (fingerPrintId == null) {
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
        }
        if (simSerial == null) throw Util.missingProperty("simSerial", "simSerial", reader)

        return PreInitRequest(
            wallet = wallet,
            fingerPrintId = fingerPrintId,
            simSerial = simSerial,
        )
    }

    override fun toJson(writer: JsonWriter, value: PreInitRequest?) {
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

    /**
     * A capacity of 36 is exactly the 21-character prefix, the 14-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PreInitRequest")
        append(')')
    }
}
