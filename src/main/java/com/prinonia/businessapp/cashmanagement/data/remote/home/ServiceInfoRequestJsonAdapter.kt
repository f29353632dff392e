/*
 * Converts ServiceInfoRequest to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson keeps each value in a nullable local and builds the object only after the whole object
 * is read, so keys may arrive in any order. toJson writes the three keys in a fixed order.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInfoRequest>() {

  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * this order: 0 is msisdn, 1 is fingerPrintId and 2 is simSerial.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  /**
   * One String adapter reads and writes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  public override fun fromJson(reader: JsonReader): ServiceInfoRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws right away instead of leaving the field unset.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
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
    // A key that never appeared throws here, so an object with only msisdn and simSerial fails on
    // fingerPrintId.
    return ServiceInfoRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceInfoRequest?) {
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

  /**
   * The capacity of 40 is exactly 21 + 18 + 1 characters of the resulting text.
   */
  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ServiceInfoRequest").append(')')
  }
}
