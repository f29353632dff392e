/*
 * Converts CashInRequest objects to and from JSON objects with Moshi. The property wallet is
 * stored under the key "msisdn" and customerWallet under "customerMsisdn", while every other
 * property keeps its own name. The constructor takes one delegate adapter per value type from the
 * given Moshi, and both directions send each field through them. fromJson gathers fields into
 * nullable locals in any key order and builds the request only after the object closes. toJson
 * writes all eleven keys in a fixed order, and a null or absent value for any field fails the
 * read.
 */
package com.prinonia.businessapp.cashin.data.remote.cashin

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CashInRequestJsonAdapter(moshi: Moshi): JsonAdapter<CashInRequest>() {
    /**
     * The index order here is the contract with the when branches in fromJson: selectName gives 0
     * for "msisdn" up to 10 for "cashInType", so inserting or moving a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn",
            "fingerPrintId", "simSerial", "encryptedPin", "pinNonce", "customerMsisdn",
            "trxOutsideAgentLocation", "deviatedDistance", "allowedDistance", "amount", "cashInType")

    /**
     * The last argument only names a property for Moshi's error messages; this one adapter serves
     * all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "wallet")

    /**
     * Shared by deviatedDistance and amount, the two double fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "deviatedDistance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "allowedDistance")

    private val cashInTypeAdapter: JsonAdapter<CashInType> = moshi.adapter(CashInType::class.java,
            emptySet(), "cashInType")

    /**
     * Keys may arrive in any order, and a key that appears twice keeps its last value because each
     * branch just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CashInRequest {
        // Every local starts null, so after the loop a null means that key never appeared.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var encryptedPin: String? = null
        var pinNonce: String? = null
        var customerWallet: String? = null
        var trxOutsideAgentLocation: String? = null
        var deviatedDistance: Double? = null
        var allowedDistance: Int? = null
        var amount: Double? = null
        var cashInType: CashInType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so the -1
            // branch must skip both the name and its value; an extra key such as "note": 1 is thus
            // ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, and the error names both the
                    // property (wallet) and the JSON key (msisdn).
                    wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                }
                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                }
                2 -> {
                    simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                }
                3 -> {
                    encryptedPin =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedPin", "encryptedPin", reader)
                }
                4 -> {
                    pinNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinNonce", "pinNonce", reader)
                }
                5 -> {
                    // As with wallet, the JSON key and the property differ: "customerMsisdn" fills
                    // customerWallet.
                    customerWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerWallet", "customerMsisdn", reader)
                }
                6 -> {
                    trxOutsideAgentLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader)
                }
                7 -> {
                    deviatedDistance = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviatedDistance", "deviatedDistance", reader)
                }
                8 -> {
                    allowedDistance = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("allowedDistance", "allowedDistance", reader)
                }
                9 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                10 -> {
                    cashInType = cashInTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashInType", "cashInType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object only after the loop has consumed every name and value; the
        // required-field checks run after that.
        reader.endObject()
        // Each required field still null is reported as missing in this argument order, so a body
        // lacking both "msisdn" and "amount" fails on wallet first.
        return CashInRequest(wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
                simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
                encryptedPin = encryptedPin ?: throw Util.missingProperty("encryptedPin", "encryptedPin", reader),
                pinNonce = pinNonce ?: throw Util.missingProperty("pinNonce", "pinNonce", reader),
                customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet", "customerMsisdn", reader),
                trxOutsideAgentLocation = trxOutsideAgentLocation ?: throw Util.missingProperty("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader),
                deviatedDistance = deviatedDistance ?: throw Util.missingProperty("deviatedDistance", "deviatedDistance", reader),
                allowedDistance = allowedDistance ?: throw Util.missingProperty("allowedDistance", "allowedDistance", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                cashInType = cashInType ?: throw Util.missingProperty("cashInType", "cashInType", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CashInRequest?) {
        // Throws instead of writing a JSON null; callers that need null handling wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list; for example, an amount of 50.0 is
        // written as "amount":50.0 right after "allowedDistance".
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value.simSerial)
        writer.name("encryptedPin")
        stringAdapter.toJson(writer, value.encryptedPin)
        writer.name("pinNonce")
        stringAdapter.toJson(writer, value.pinNonce)
        writer.name("customerMsisdn")
        stringAdapter.toJson(writer, value.customerWallet)
        writer.name("trxOutsideAgentLocation")
        stringAdapter.toJson(writer, value.trxOutsideAgentLocation)
        writer.name("deviatedDistance")
        doubleAdapter.toJson(writer, value.deviatedDistance)
        writer.name("allowedDistance")
        intAdapter.toJson(writer, value.allowedDistance)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("cashInType")
        cashInTypeAdapter.toJson(writer, value.cashInType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is exactly the result's length: 21 characters for the prefix, 13 for
        // "CashInRequest" and 1 for the closing parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("CashInRequest").append(')').toString()
    }
}
