/*
 * Converts LinkAccountInitRequest to and from a JSON object of six required strings, and the
 * property wallet is carried under the key "msisdn" in both directions. fromJson matches keys
 * through a fixed Options table into nullable locals. It builds the request only after the object
 * is closed and every field has been checked. toJson writes the same keys in table order through
 * one shared String adapter.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkAccountInitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LinkAccountInitRequest>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the when branches below. For example, "simSerial" yields 2 and any key not listed
     * yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "accountNo", "accountTitle", "reference")

    /**
     * One String adapter with no qualifier annotations serves all six properties for both reading
     * and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "wallet",
    )

    override fun fromJson(reader: JsonReader): LinkAccountInitRequest {
        reader.beginObject()

        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var accountNo: String? = null
        var accountTitle: String? = null
        var reference: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with an error naming both wallet and msisdn. A
                // repeated key just overwrites the local, so the last value wins.
                0 ->
                    wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wallet",
                        "msisdn",
                        reader,
                    )

                1 ->
                    fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader,
                    )

                2 ->
                    simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader,
                    )

                3 ->
                    accountNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountNo",
                        "accountNo",
                        reader,
                    )

                4 ->
                    accountTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountTitle",
                        "accountTitle",
                        reader,
                    )

                5 ->
                    reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reference",
                        "reference",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name. Skipping only
                    // the name would leave the unknown value to be read as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an absent key is reported once the object is
        // fully consumed. They go in table order, so a body missing both msisdn and reference
        // reports wallet.
        if (wallet == null) {
            throw Util.missingProperty("wallet", "msisdn", reader)
        }
        if (fingerPrintId == null) {
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
        }
        if (simSerial == null) {
            throw Util.missingProperty("simSerial", "simSerial", reader)
        }
        if (accountNo == null) {
            throw Util.missingProperty("accountNo", "accountNo", reader)
        }
        if (accountTitle == null) {
            throw Util.missingProperty("accountTitle", "accountTitle", reader)
        }
        if (reference == null) {
            throw Util.missingProperty("reference", "reference", reader)
        }
        return LinkAccountInitRequest(
            wallet = wallet,
            fingerPrintId = fingerPrintId,
            simSerial = simSerial,
            accountNo = accountNo,
            accountTitle = accountTitle,
            reference = reference,
        )
    }

    /**
     * Writing a null request throws; callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LinkAccountInitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON name rather than the property name, so fromJson maps this output back to
        // wallet.
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("accountNo")
        stringAdapter.toJson(writer, value_.accountNo)
        writer.name("accountTitle")
        stringAdapter.toJson(writer, value_.accountTitle)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }

    /**
     * The capacity 44 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 22
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LinkAccountInitRequest").append(')')
    }
}
