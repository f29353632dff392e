/*
 * Converts a PageSettingsRequest to and from a JSON object with exactly three string keys.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys, then rejects
 * the object if any key was absent or null. toJson writes the same three keys in a fixed order, so
 * its output reads back through fromJson unchanged.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsRequest]; the wallet is sent under the `msisdn` key.
 */
class PageSettingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsRequest>() {
    /**
     * The position in this list is the index that selectName returns: 0 is msisdn, 1 is
     * fingerPrintId and 2 is simSerial. Reordering the list without changing the when branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
        )

    /**
     * All three fields share this one adapter; the wallet label only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "wallet",
        )

    override fun fromJson(reader: JsonReader): PageSettingsRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1. If a key repeats, the last value read wins.
            when (reader.selectName(options)) {
                0 ->
                    wallet =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wallet",
                            "msisdn",
                            reader,
                        )

                1 ->
                    fingerPrintId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fingerPrintId",
                            "fingerPrintId",
                            reader,
                        )

                2 ->
                    simSerial =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "simSerial",
                            "simSerial",
                            reader,
                        )

                -1 -> {
                    // Skipping both the name and its whole value, even a nested one, keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its local null and fails here, after the whole object has been
        // consumed. For example, {"msisdn":"a","fingerPrintId":"b"} throws for simSerial.
        val walletChecked: String =
            wallet ?: throw Util.missingProperty(
                "wallet",
                "msisdn",
                reader,
            )
        val fingerPrintIdChecked: String =
            fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader,
            )
        val simSerialChecked: String =
            simSerial ?: throw Util.missingProperty(
                "simSerial",
                "simSerial",
                reader,
            )

        return PageSettingsRequest(
            wallet = walletChecked,
            fingerPrintId = fingerPrintIdChecked,
            simSerial = simSerialChecked,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsRequest?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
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

    override fun toString(): String = "GeneratedJsonAdapter(${"PageSettingsRequest"})"
}
