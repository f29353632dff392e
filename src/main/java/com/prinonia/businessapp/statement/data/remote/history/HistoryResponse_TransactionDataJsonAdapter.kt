/*
 * Reads and writes the TransactionData object field by field. One String adapter is shared by the
 * three string keys, and a List<Transaction> adapter from Moshi handles the transactions array.
 * Unlike the outer adapter, nothing here is required: absent keys leave their field null, and the
 * object is built from whatever was seen.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HistoryResponse_TransactionDataJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryResponse.TransactionData>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches below depend
     * on this order.
     */
    private val options = JsonReader.Options.of(
        "lastTransactionTimestamp",
        "transactions",
        "currency",
        "nextPivot"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastTransactionTimestamp")
    /**
     * This adapter is built from a parameterized List<Transaction> type, so Moshi supplies both
     * the list handling and the per-element adapter.
     */
    private val transactionsAdapter: JsonAdapter<List<HistoryResponse.TransactionData.Transaction>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HistoryResponse.TransactionData.Transaction::class.java),
        emptySet(),
        "transactions"
    )

    override fun fromJson(reader: JsonReader): HistoryResponse.TransactionData {
        var lastTransactionTimestamp: String? = null
        var transactions: List<HistoryResponse.TransactionData.Transaction>? = null
        var currency: String? = null
        var nextPivot: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null or presence check follows these reads, so a repeated key overwrites the
                // earlier value, and unmatched names come back as -1 and go to else. For example,
                // {"nextPivot":"a","foo":1} yields TransactionData(null, null, null, "a"), with
                // foo skipped.
                0 -> lastTransactionTimestamp = stringAdapter.fromJson(reader)
                1 -> transactions = transactionsAdapter.fromJson(reader)
                2 -> currency = stringAdapter.fromJson(reader)
                3 -> nextPivot = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HistoryResponse.TransactionData(
            lastTransactionTimestamp = lastTransactionTimestamp,
            transactions = transactions,
            currency = currency,
            nextPivot = nextPivot
        )
    }

    override fun toJson(writer: JsonWriter, value: HistoryResponse.TransactionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Always emits all four keys in a fixed order, passing null fields through to the delegate
        // adapters.
        writer.name("lastTransactionTimestamp")
        stringAdapter.toJson(writer, value.lastTransactionTimestamp)
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value.transactions)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("nextPivot")
        stringAdapter.toJson(writer, value.nextPivot)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HistoryResponse.TransactionData)"
    }
}
