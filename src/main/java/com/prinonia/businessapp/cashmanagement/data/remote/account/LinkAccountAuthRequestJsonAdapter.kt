/*
 * Converts LinkAccountAuthRequest to and from a JSON object with Moshi's streaming reader and
 * writer. Reading matches each key against a fixed name table and decodes every value with one
 * shared String adapter. It builds the object only after the whole JSON object is consumed, so a
 * null value fails at once while an absent key fails at the end. Writing emits all seven keys in a
 * fixed order.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkAccountAuthRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkAccountAuthRequest>() {

    /**
     * The when branches in fromJson rely on this index order, with msisdn as 0 and resultDesc as
     * 6, so inserting or reordering a name shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "sessionId",
        "sessionKey",
        "resultCode",
        "resultDesc",
    )

    /**
     * A single String adapter is fetched once at construction and serves all seven fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): LinkAccountAuthRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var sessionId: String? = null
        var sessionKey: String? = null
        var resultCode: String? = null
        var resultDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key, or -1 without consuming an
            // unknown one; a key seen twice keeps its last value because each branch just
            // reassigns.
            when (reader.selectName(options)) {
                // A JSON null is rejected here with an error naming both the Kotlin property and
                // the JSON key, for example wallet and msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wallet",
                    "msisdn",
                    reader,
                )
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fingerPrintId",
                    "fingerPrintId",
                    reader,
                )
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "simSerial",
                    "simSerial",
                    reader,
                )
                3 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionId",
                    "sessionId",
                    reader,
                )
                4 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionKey",
                    "sessionKey",
                    reader,
                )
                5 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resultCode",
                    "resultCode",
                    reader,
                )
                6 -> resultDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resultDesc",
                    "resultDesc",
                    reader,
                )
                -1 -> {
                    // Unknown keys such as "extra":1 are dropped, and the name must be skipped
                    // before its value because selectName left it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, and the first such one in this argument order
        // raises a missing-property error; for example, {"msisdn":"x"} fails on fingerPrintId.
        return LinkAccountAuthRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader,
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            sessionKey = sessionKey ?: throw Util.missingProperty(
                "sessionKey",
                "sessionKey",
                reader,
            ),
            resultCode = resultCode ?: throw Util.missingProperty(
                "resultCode",
                "resultCode",
                reader,
            ),
            resultDesc = resultDesc ?: throw Util.missingProperty(
                "resultDesc",
                "resultDesc",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkAccountAuthRequest?) {
        // Field values are not checked here, since each goes through the shared String adapter,
        // and the order of name calls below sets the key order in the output.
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
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value.sessionKey)
        writer.name("resultCode")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("resultDesc")
        stringAdapter.toJson(writer, value.resultDesc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LinkAccountAuthRequest"})"
}
