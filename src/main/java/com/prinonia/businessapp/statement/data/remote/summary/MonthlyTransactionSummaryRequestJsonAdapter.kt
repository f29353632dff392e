/*
 * Converts MonthlyTransactionSummaryRequest to and from JSON with Moshi, and one String adapter
 * serves all three fields. fromJson reads the keys in any order and builds the request only once
 * all three were seen non-null. toJson always writes msisdn, fingerPrintId and simSerial in that
 * order.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MonthlyTransactionSummaryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonthlyTransactionSummaryRequest>() {
  /**
   * The position of each name is the index selectName returns, so it must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  /**
   * Capacity 54 is the exact length of the result: 21 for the prefix, 32 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MonthlyTransactionSummaryRequest").append(')') }

  public override fun fromJson(reader: JsonReader): MonthlyTransactionSummaryRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"msisdn":"a","msisdn":"b"} yields wallet
      // b.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, while an absent key is only caught after the
        // loop.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so a body without simSerial throws a
    // missing-property error naming simSerial.
    return MonthlyTransactionSummaryRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MonthlyTransactionSummaryRequest?): Unit
      {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, `value`.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, `value`.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, `value`.simSerial)
    writer.endObject()
  }
}
