/*
 * Converts ChargeRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * stores each known key in a nullable local and builds the request only when all four keys were
 * seen. toJson writes the four fields in a fixed order.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.charge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeRequest>() {
  /**
   * selectName returns positions in this list, so msisdn is 0 and trxAmount is 3; the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "trxAmount")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "wallet")
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "trxAmount")

  override fun fromJson(reader: JsonReader): ChargeRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var trxAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, naming both the property and the JSON key;
        // a repeated key keeps its last value.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
        1 -> fingerPrintId =  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial =  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
        3 -> trxAmount =  doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxAmount", "trxAmount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty; for example, a body with only msisdn fails on
    // fingerPrintId.
    return ChargeRequest(wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader), simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader), trxAmount ?: throw Util.missingProperty("trxAmount", "trxAmount", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ChargeRequest?) {
    // Null is refused here; to write null, wrap the adapter with nullSafe().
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
    writer.name("trxAmount")
    doubleAdapter.toJson(writer, value_.trxAmount)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact label length: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChargeRequest").append(')')
  }
}
