/*
 * Reads and writes AccountCreationRequest as a JSON object with the keys msisdn, fingerPrintId,
 * simSerial and params. Reading stores each known key in a nullable local and skips unknown keys.
 * Only after the object closes does it check that all four keys were present. Writing emits the
 * four keys in that fixed order. The three string fields share one adapter, and params is handed
 * to the Moshi adapter for Params.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AccountCreationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountCreationRequest>() {
    /**
     * selectName returns positions 0 to 3 from this list, so reordering these names means changing
     * the when branches below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
            "simSerial", "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "wallet")

    private val paramsAdapter: JsonAdapter<AccountCreationRequest.Params> =
            moshi.adapter(AccountCreationRequest.Params::class.java, emptySet(), "params")

    /**
     * A capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccountCreationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountCreationRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var params: AccountCreationRequest.Params? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key fails at once with unexpectedNull, which names
            // both the Kotlin property and the JSON key.
            when (reader.selectName(this.options)) {
                0 -> {
                    wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                            "msisdn", reader)
                }

                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                }

                2 -> {
                    simSerial = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("simSerial", "simSerial", reader)
                }

                3 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("params", "params", reader)
                }

                -1 -> {
                    // A key not in options yields -1. Skipping both its name and its value lets
                    // extra fields through without an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty. If a key repeats, the last
        // value read wins.
        return AccountCreationRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountCreationRequest?) {
        // Null is rejected instead of being written as JSON null.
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
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
