/*
 * Converts ServicesRequest to and from a JSON object holding the three string keys msisdn,
 * fingerPrintId and simSerial. Reading walks the object key by key into nullable locals, skips
 * unknown keys, and builds the request only after the object closes. Writing emits the three keys
 * in a fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServicesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesRequest>() {
  /**
   * Indexes here match the when branches in fromJson: 0 is msisdn, 1 fingerPrintId, 2 simSerial.
   * Reordering this list without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  /**
   * One String adapter serves all three fields; the last argument only names the property in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): ServicesRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known key throws at once. A key that never appears is caught only after
      // the loop, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
              reader)
        }
        1 -> {
          fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
              "fingerPrintId", reader)
        }
        2 -> {
          simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
              "simSerial", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, nested objects included, so a misspelt key is dropped
          // silently and later reported as missing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was never present, so missingProperty throws. For example,
    // {"msisdn":"x"} sets wallet but fails on fingerPrintId.
    return ServicesRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServicesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServicesRequest").append(')')
    }
}
