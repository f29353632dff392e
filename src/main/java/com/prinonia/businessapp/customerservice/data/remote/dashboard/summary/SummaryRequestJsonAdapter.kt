/*
 * Converts a SummaryRequest to and from a JSON object with four required string keys, all handled
 * by one shared String adapter. fromJson accepts the keys in any order and ignores unknown ones.
 * It throws if any of the four keys is null or missing. toJson always writes the keys in the fixed
 * order fingerPrintId, msisdn, pageToken, simSerial.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SummaryRequest>() {
  /**
   * selectName maps "fingerPrintId" to 0 through "simSerial" to 3, which matches the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fingerPrintId", "msisdn",
      "pageToken", "simSerial")

  /**
   * Although the declared type is non-null, fromJson can still return null for a JSON null, so
   * every branch checks the result with ?:.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fingerPrintId")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SummaryRequest").append(')') }

  override fun fromJson(reader: JsonReader): SummaryRequest {
    var fingerPrintIdValue: String? = null
    var msisdnValue: String? = null
    var pageTokenValue: String? = null
    var simSerialValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"msisdn":null} throws here as an unexpected null, while {} passes the loop
        // and then throws at construction for fingerPrintId, the first missing argument.
        0 -> fingerPrintIdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        1 -> msisdnValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
        2 -> pageTokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageToken", "pageToken", reader)
        3 -> simSerialValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-field checks run only after the whole object has been consumed, so the reader is
    // already past it when they throw.
    reader.endObject()
    return SummaryRequest(
        fingerPrintIdValue ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        msisdnValue ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        pageTokenValue ?: throw Util.missingProperty("pageToken", "pageToken", reader),
        simSerialValue ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SummaryRequest?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.name("pageToken")
    stringAdapter.toJson(writer, value_.pageToken)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.endObject()
  }
}
