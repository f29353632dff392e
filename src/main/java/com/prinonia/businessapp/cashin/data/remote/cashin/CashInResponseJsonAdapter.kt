/*
 * Reads and writes CashInResponse as a JSON object through Moshi, with trxId stored under "trxID"
 * and every other property under its own name. Three delegate adapters from the given Moshi handle
 * the string, double and boolean fields. fromJson gathers values into nullable locals in any key
 * order, then builds the response once the object ends, and fails on any null or absent field.
 * toJson writes all seven keys in a fixed order.
 */
package com.prinonia.businessapp.cashin.data.remote.cashin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CashInResponseJsonAdapter(moshi: Moshi): JsonAdapter<CashInResponse>() {

    /**
     * selectName returns each name's index here, from 0 for "updateTime" to 6 for "seeOffers", and
     * the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "trxID",
            "currentBalance", "availableBalance", "amount", "commission", "seeOffers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "updateTime")

    /**
     * One adapter serves all four double fields: currentBalance, availableBalance, amount and
     * commission. The final argument only labels error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "currentBalance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "seeOffers")


    /**
     * If a key repeats, the last value wins, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CashInResponse {
        var updateTime: String? = null
        var trxId: String? = null
        var currentBalance: Double? = null
        var availableBalance: Double? = null
        var amount: Double? = null
        var commission: Double? = null
        var seeOffers: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and stays unread, so that branch skips the name and then
            // its value; a reply with extra keys is still accepted.
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                }
                1 -> {
                    // A null "trxID" fails at once, and the error names the property trxId and the
                    // JSON key trxID.
                    trxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxId", "trxID", reader)
                }
                2 -> {
                    currentBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentBalance", "currentBalance", reader)
                }
                3 -> {
                    availableBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableBalance", "availableBalance", reader)
                }
                4 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                5 -> {
                    commission = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commission", "commission", reader)
                }
                6 -> {
                    seeOffers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seeOffers", "seeOffers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in constructor order, so a reply lacking both "trxID" and
        // "commission" fails on trxId first.
        return CashInResponse(updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                trxId = trxId ?: throw Util.missingProperty("trxId", "trxID", reader),
                currentBalance = currentBalance ?: throw Util.missingProperty("currentBalance", "currentBalance", reader),
                availableBalance = availableBalance ?: throw Util.missingProperty("availableBalance", "availableBalance", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                commission = commission ?: throw Util.missingProperty("commission", "commission", reader),
                seeOffers = seeOffers ?: throw Util.missingProperty("seeOffers", "seeOffers", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CashInResponse?) {
        // Throws instead of writing a JSON null; wrap the adapter with nullSafe() where a null
        // response must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("trxID")
        stringAdapter.toJson(writer, value.trxId)
        writer.name("currentBalance")
        doubleAdapter.toJson(writer, value.currentBalance)
        writer.name("availableBalance")
        doubleAdapter.toJson(writer, value.availableBalance)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("commission")
        doubleAdapter.toJson(writer, value.commission)
        writer.name("seeOffers")
        booleanAdapter.toJson(writer, value.seeOffers)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 equals the result's length: 21 for the prefix, 14 for "CashInResponse" and 1
        // for ")".
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("CashInResponse").append(')').toString()
    }
}
