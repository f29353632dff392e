/*
 * Converts BusinessWalletRequest to and from a JSON object with the keys msisdn, fingerPrintId and
 * simSerial. Both directions share one String adapter. Reading matches keys against a prebuilt
 * options table, so key order in the input does not matter. The object is built only after
 * endObject, once all three values are known.
 */
package com.prinonia.businessapp.core.data.remote.businesswallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [BusinessWalletRequest]; writes the fields in the order
 * msisdn, fingerPrintId, simSerial.
 */
class BusinessWalletRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessWalletRequest>() {

    /**
     * The index order here (0 msisdn, 1 fingerPrintId, 2 simSerial) must match the when branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")
    /**
     * One adapter serves all three fields because each is a non-null String.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")

    override fun toJson(writer: JsonWriter, value: BusinessWalletRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BusinessWalletRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched key overwrites its local, so if a key is duplicated the last value
            // wins; an explicit JSON null fails at once with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and is reported by missingProperty with
        // both the property and JSON names; for example, no msisdn gives wallet/msisdn.
        return BusinessWalletRequest(
            wallet = wallet ?: throw com.squareup.moshi.internal.Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw com.squareup.moshi.internal.Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw com.squareup.moshi.internal.Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BusinessWalletRequest)"
}
