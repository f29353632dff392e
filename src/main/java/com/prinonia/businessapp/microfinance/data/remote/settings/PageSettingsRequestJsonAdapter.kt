/*
 * Reads and writes a PageSettingsRequest as a JSON object with Moshi, mapping the wallet property
 * to the key msisdn in both directions. fromJson stores each recognised value in a nullable local
 * and skips unknown keys. It builds the request only after the object closes, and fails if any of
 * the three keys is missing or null. toJson writes all three keys in a fixed order through one
 * shared String adapter.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PageSettingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsRequest>() {
    /**
     * Positions 0 to 2 here select the when branches below, so the msisdn key fills wallet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
        "simSerial")

    /**
     * One adapter covers all three fields, since every field is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): PageSettingsRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error gets both wallet and msisdn, so a failure names the Kotlin
                    // property as well as the JSON key.
                    wallet = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                            "msisdn", reader)
                }
                1 -> {
                    fingerPrintId =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
                            "fingerPrintId", reader)
                }
                2 -> {
                    simSerial =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
                            "simSerial", reader)
                }
            }
        }
        reader.endObject()
        // An input such as {"msisdn":"x","fingerPrintId":"y"} reaches this point with simSerial
        // still null, and missingProperty is thrown for simSerial.
        return PageSettingsRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    /**
     * A null request is rejected rather than written as a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: PageSettingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        this.stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        this.stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        this.stringAdapter.toJson(writer, value.simSerial)
        writer.endObject()
    }

    /**
     * The capacity 41 matches the label's length: 21 characters for the prefix, 19 for the type
     * name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PageSettingsRequest").append(')')
    }
}
