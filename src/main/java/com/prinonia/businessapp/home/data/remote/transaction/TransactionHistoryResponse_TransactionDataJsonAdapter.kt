/*
 * Converts between a JSON object and TransactionHistoryResponse.TransactionData using Moshi.
 * fromJson walks the object's keys, matches each one against a fixed name table, and hands each
 * value to a per-type adapter; the nested transactions list goes to a list adapter that Moshi
 * resolves for the Transaction element type. Values are held in locals until the object closes,
 * and only then is the data object built. currency is the only property that must be present and
 * non-null. toJson writes the same five keys back in table order.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * The three adapters are resolved from the given Moshi once, when the object is constructed, and
 * then reused for every read and write.
 */
class TransactionHistoryResponse_TransactionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse.TransactionData>() {

    /**
     * selectName returns a key's position in this list, from 0 for lastTransactionId to 4 for
     * nextPivot, so the numbered branches in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastTransactionId", "lastTransactionTimestamp", "transactions", 
        "currency", "nextPivot"
    )

    /**
     * This single adapter serves lastTransactionId, lastTransactionTimestamp and nextPivot;
     * currency gets its own instance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastTransactionId")
    private val transactionsAdapter: JsonAdapter<List<TransactionHistoryResponse.TransactionData.Transaction>> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionHistoryResponse.TransactionData.Transaction::class.java), emptySet(), "transactions")
    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Keys may appear in any order. A repeated key overwrites the earlier value, so the last one
     * wins. An optional key that never appears leaves its local at null.
     */
    override fun fromJson(reader: JsonReader): TransactionHistoryResponse.TransactionData {
        var lastTransactionId: String? = null
        var lastTransactionTimestamp: String? = null
        var transactions: List<TransactionHistoryResponse.TransactionData.Transaction>? = null
        var currency: String? = null
        var nextPivot: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastTransactionId = stringAdapter.fromJson(reader)
                1 -> lastTransactionTimestamp = stringAdapter.fromJson(reader)
                2 -> transactions = transactionsAdapter.fromJson(reader)
                // An explicit JSON null for currency fails at once through unexpectedNull. The
                // other four fields store whatever their adapter returns.
                3 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                4 -> nextPivot = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TransactionHistoryResponse.TransactionData(
            lastTransactionId = lastTransactionId,
            lastTransactionTimestampValue = lastTransactionTimestamp,
            transactions = transactions,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            nextPivotValue = nextPivot
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TransactionHistoryResponse.TransactionData?) {
        // Callers that need to write null have to wrap this adapter with nullSafe, as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written, including those whose values are null. Their names and order
        // match the options table, so fromJson can read the output back.
        writer.beginObject()
        writer.name("lastTransactionId")
        stringAdapter.toJson(writer, value_.lastTransactionId)
        writer.name("lastTransactionTimestamp")
        stringAdapter.toJson(writer, value_.lastTransactionTimestampValue)
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value_.transactions)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("nextPivot")
        stringAdapter.toJson(writer, value_.nextPivotValue)
        writer.endObject()
    }

    /**
     * The initial capacity equals the result's length: 21 characters for "GeneratedJsonAdapter(",
     * 42 for the type name and 1 for ")" make 64.
     */
    override fun toString(): String {
        return StringBuilder(64).append("GeneratedJsonAdapter(").append("TransactionHistoryResponse.TransactionData").append(')').toString()
    }
}
