/*
 * Converts CustomerValidationRequest to and from a JSON object with Moshi, sending wallet as
 * "msisdn" and customerWallet as "customerMsisdn" while the other four properties keep their own
 * names. Reading walks the object's keys and matches each against a fixed name table by index.
 * Each value is decoded with a per-type adapter, and the request is built only after the object
 * closes, so all six keys must be present and non-null. Writing emits all six keys in a fixed
 * order. The three delegate adapters are resolved once from Moshi at construction and reused on
 * every call.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerValidationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerValidationRequest>() {

    /**
     * selectName returns the index of the matched name, so this order is the contract with the
     * when branches in fromJson: index 0 is "msisdn" and index 5 is "cashInType". Reordering this
     * list alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "customerMsisdn",
        "amount",
        "cashInType"
    )

    /**
     * This one String adapter decodes and encodes all four string fields, not only the wallet.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType as java.lang.reflect.Type, emptySet(), "amount")

    private val cashInTypeAdapter: JsonAdapter<CashInType> =
        moshi.adapter(CashInType::class.java, emptySet(), "cashInType")

    override fun fromJson(reader: JsonReader): CustomerValidationRequest {
        reader.beginObject()
        // Each local starts as null, so a null left after the loop means its key never appeared.
        // If a key appears twice, the later value overwrites the earlier one.
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var customerWallet: String? = null
        var amount: Double? = null
        var cashInType: CashInType? = null

        while (reader.hasNext()) {
            // For example, {"msisdn":"x","extra":1} stores "x" in wallet, then gets -1 for "extra"
            // and skips that key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null under a known key fails here with unexpectedNull,
                    // which names both the property and its JSON key. An absent key is reported
                    // separately, after the loop.
                    wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wallet",
                        "msisdn",
                        reader
                    )
                }
                1 -> {
                    fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader
                    )
                }
                2 -> {
                    simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simSerial",
                        "simSerial",
                        reader
                    )
                }
                3 -> {
                    customerWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerWallet",
                        "customerMsisdn",
                        reader
                    )
                }
                4 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                }
                5 -> {
                    cashInType = cashInTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cashInType",
                        "cashInType",
                        reader
                    )
                }
            }
        }

        // The closing brace must be consumed before returning, so that an enclosing parse resumes
        // after this object.
        reader.endObject()

        // The missing-property checks run in argument order. If several keys are absent, the error
        // names the first one in that order, starting with wallet.
        return CustomerValidationRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId
                ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            customerWallet = customerWallet
                ?: throw Util.missingProperty("customerWallet", "customerMsisdn", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            cashInType = cashInType ?: throw Util.missingProperty("cashInType", "cashInType", reader)
        )
    }

    /**
     * This adapter has no JSON form for a null request. A nullable value must go through the
     * nullSafe() wrapper, which writes the null itself.
     */
    override fun toJson(writer: JsonWriter, value_: CustomerValidationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These keys must match the options table so that a written request reads back into the
        // same fields.
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("customerMsisdn")
        stringAdapter.toJson(writer, value_.customerWallet)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("cashInType")
        cashInTypeAdapter.toJson(writer, value_.cashInType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CustomerValidationRequest)"
}
