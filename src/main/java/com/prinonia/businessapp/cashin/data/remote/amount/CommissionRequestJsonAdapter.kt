/*
 * Reads and writes CommissionRequest as a JSON object keyed by msisdn, fingerPrintId, simSerial,
 * amount, cashInType and serviceName. Three delegate adapters, obtained from Moshi in the
 * constructor, handle the field values. fromJson matches each key by its position in options and
 * stores its value in a nullable local. Once the object closes, it checks that all six were
 * present. toJson writes the same six keys in a fixed order.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommissionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommissionRequest>() {

    /**
     * The order here fixes the indices that selectName returns (for example, amount is 3 and
     * serviceName is 5), so it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msisdn",
            "fingerPrintId",
            "simSerial",
            "amount",
            "cashInType",
            "serviceName"
        )

    /**
     * Reused for all four String properties, not only wallet.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wallet")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    private val cashInTypeAdapter: JsonAdapter<CashInType> =
        moshi.adapter(CashInType::class.java, emptySet(), "cashInType")

    /**
     * A JSON null for any key throws at once via unexpectedNull, and a key seen twice keeps its
     * last value. An absent key throws via missingProperty, but only after endObject.
     */
    override fun fromJson(reader: JsonReader): CommissionRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var amount: Double? = null
        var cashInType: CashInType? = null
        var serviceName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wallet",
                    "msisdn",
                    reader
                )

                1 -> fingerPrintId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fingerPrintId",
                        "fingerPrintId",
                        reader
                    )

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "simSerial",
                    "simSerial",
                    reader
                )

                3 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount",
                    reader
                )

                4 -> cashInType =
                    cashInTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cashInType",
                        "cashInType",
                        reader
                    )

                5 -> serviceName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceName",
                        "serviceName",
                        reader
                    )

                -1 -> {
                    // Unknown keys give -1; both the name and its value are skipped so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each error takes two names, the Kotlin property and the JSON key, which differ only for
        // wallet and msisdn.
        return CommissionRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            cashInType = cashInType ?: throw Util.missingProperty("cashInType", "cashInType", reader),
            serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CommissionRequest?) {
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
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("cashInType")
        cashInTypeAdapter.toJson(writer, value_.cashInType)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 chars for GeneratedJsonAdapter(, 17 for
     * CommissionRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommissionRequest").append(')')
    }
}
