/*
 * Reads and writes TransactionHistoryResponse JSON. It handles only the transactionData key itself
 * and delegates that nested object to a TransactionData adapter taken from Moshi. fromJson scans
 * the keys, keeps the value in a local, and builds the response only after endObject. toJson
 * writes that single field back. A null value is rejected in both directions.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionHistoryResponse>() {
  /**
   * selectName returns 0 for "transactionData" and -1 for any other key, which the when below
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionData")

  /**
   * Looked up once at construction and reused for every read and write; the empty set means no
   * qualifier annotations.
   */
  private val transactionDataAdapter: JsonAdapter<TransactionHistoryResponse.TransactionData> =
      moshi.adapter<TransactionHistoryResponse.TransactionData>(TransactionHistoryResponse.TransactionData::class.java,
      emptySet(), "transactionData")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TransactionHistoryResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): TransactionHistoryResponse {
    var transactionData: TransactionHistoryResponse.TransactionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. A repeated key simply overwrites the earlier value.
        0 -> transactionData = transactionDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionData", "transactionData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null and missingProperty throws.
    return TransactionHistoryResponse(
        transactionData = transactionData ?: throw Util.missingProperty("transactionData",
            "transactionData", reader)
    )
  }

  /**
   * Null is refused so that callers needing nullable output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: TransactionHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionData")
    transactionDataAdapter.toJson(writer, value_.transactionData)
    writer.endObject()
  }
}
