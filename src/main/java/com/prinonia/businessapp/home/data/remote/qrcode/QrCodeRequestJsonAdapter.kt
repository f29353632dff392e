/*
 * Converts QrCodeRequest to and from JSON with one shared string adapter, since all three fields
 * are required strings. fromJson reads the object in one pass, matching keys by index and skipping
 * unknown ones. It builds the request once the object closes and fails on any field that was null
 * or never seen. toJson writes msisdn, fingerPrintId and simSerial in that order.
 */
package com.prinonia.businessapp.home.data.remote.qrcode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeRequest>() {
    /**
     * Indexes 0 to 2 line up with the when branches in fromJson; the first key is msisdn, not
     * wallet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
        "simSerial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    /**
     * Capacity 35 equals the result length: 21 prefix characters, 13 for QrCodeRequest and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QrCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QrCodeRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both names, the Kotlin property wallet and the JSON key msisdn, so
                // a failure points to the key actually sent.
                0 -> wallet = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return QrCodeRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QrCodeRequest?) {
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
}
