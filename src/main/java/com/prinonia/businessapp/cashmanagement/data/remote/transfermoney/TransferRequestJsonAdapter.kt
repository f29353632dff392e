/*
 * Converts TransferRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * fills one nullable local per field while it scans the keys, and builds the object only after all
 * eleven are present. toJson writes the same eleven keys in a fixed order. The key strings must
 * match the @Json names on TransferRequest and the index order in options; otherwise values go
 * into the wrong field or are skipped as unknown keys.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.transfermoney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransferRequest>() {

    /**
     * A key's position in this list is the index selectName returns, so it must match the 0..10
     * branches in fromJson; for example, "trxAmount" is index 4 and goes to the doubleAdapter
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "accountHash",
        "trxAmount",
        "reference",
        "encryptedPin",
        "pinNonce",
        "trxOutsideAgentLocation",
        "deviatedDistance",
        "allowedDistance"
    )

    /**
     * One String adapter serves all eight string keys; the name argument labels the property in
     * Moshi's error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")
    /**
     * Shared by trxAmount and deviatedDistance; a whole JSON number such as 150 is read as 150.0.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "trxAmount")
    /**
     * Reads allowedDistance through JsonReader.nextInt, so a fractional value such as 2.5 fails
     * instead of being rounded.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "allowedDistance")

    override fun fromJson(reader: JsonReader): TransferRequest {
        // A null local here means the key has not been seen yet; a JSON null is never stored,
        // because every branch throws on it.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var accountHash: String? = null
        var trxAmount: Double? = null
        var reference: String? = null
        var encryptedPin: String? = null
        var pinNonce: String? = null
        var trxOutsideAgentLocation: String? = null
        var deviatedDistance: Double? = null
        var allowedDistance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 marks an unknown key, and its name and value are both skipped so that
            // extra fields do not stop parsing. If a key appears twice, the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a null value throws through unexpectedNull, which
                // names both the Kotlin property and the JSON key, here wallet and msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> accountHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountHash", "accountHash", reader)
                4 -> trxAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxAmount", "trxAmount", reader)
                5 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
                6 -> encryptedPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedPin", "encryptedPin", reader)
                7 -> pinNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinNonce", "pinNonce", reader)
                8 -> trxOutsideAgentLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader)
                9 -> deviatedDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviatedDistance", "deviatedDistance", reader)
                10 -> allowedDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedDistance", "allowedDistance", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject must come after the loop so that the reader is left past the closing brace for
        // any enclosing parse.
        reader.endObject()

        // The checks run in parameter order, so when several keys are missing the error names the
        // first; if simSerial and reference are both missing, the error reports simSerial.
        return TransferRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            accountHash = accountHash ?: throw Util.missingProperty("accountHash", "accountHash", reader),
            trxAmount = trxAmount ?: throw Util.missingProperty("trxAmount", "trxAmount", reader),
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            encryptedPin = encryptedPin ?: throw Util.missingProperty("encryptedPin", "encryptedPin", reader),
            pinNonce = pinNonce ?: throw Util.missingProperty("pinNonce", "pinNonce", reader),
            trxOutsideAgentLocation = trxOutsideAgentLocation ?: throw Util.missingProperty("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader),
            deviatedDistance = deviatedDistance ?: throw Util.missingProperty("deviatedDistance", "deviatedDistance", reader),
            allowedDistance = allowedDistance ?: throw Util.missingProperty("allowedDistance", "allowedDistance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, in the same order as options, because none of the properties can
        // be null.
        writer.beginObject()
        writer.name("msisdn"); stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId"); stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial"); stringAdapter.toJson(writer, value.simSerial)
        writer.name("accountHash"); stringAdapter.toJson(writer, value.accountHash)
        // Moshi's JsonWriter rejects NaN or infinite doubles unless it is lenient, so such an
        // amount fails here.
        writer.name("trxAmount"); doubleAdapter.toJson(writer, value.trxAmount)
        writer.name("reference"); stringAdapter.toJson(writer, value.reference)
        writer.name("encryptedPin"); stringAdapter.toJson(writer, value.encryptedPin)
        writer.name("pinNonce"); stringAdapter.toJson(writer, value.pinNonce)
        writer.name("trxOutsideAgentLocation"); stringAdapter.toJson(writer, value.trxOutsideAgentLocation)
        writer.name("deviatedDistance"); doubleAdapter.toJson(writer, value.deviatedDistance)
        writer.name("allowedDistance"); intAdapter.toJson(writer, value.allowedDistance)
        writer.endObject()
    }

    /**
     * A fixed label that appears in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TransferRequest)"
}
