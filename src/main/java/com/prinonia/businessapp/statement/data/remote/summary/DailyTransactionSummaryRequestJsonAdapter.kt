/*
 * Converts DailyTransactionSummaryRequest to and from a JSON object with the keys msisdn,
 * fingerPrintId and simSerial, using one shared String adapter for all three values. Reading
 * collects each value into a nullable local and builds the object only after the closing brace, so
 * the order of keys in the input does not matter. Writing emits the keys in a fixed order.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DailyTransactionSummaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DailyTransactionSummaryRequest>() {
  /**
   * Positions here are what selectName returns, so 0 is msisdn, 1 is fingerPrintId and 2 is
   * simSerial; reordering them must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  public override fun fromJson(reader: JsonReader): DailyTransactionSummaryRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with an error naming both the property and its JSON
        // key; an absent key is caught later.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)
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
    // A repeated key keeps its last value, and any key never seen throws a missing-property error
    // here.
    return DailyTransactionSummaryRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyTransactionSummaryRequest?):
      Unit {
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
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DailyTransactionSummaryRequest").append(')') }
}
