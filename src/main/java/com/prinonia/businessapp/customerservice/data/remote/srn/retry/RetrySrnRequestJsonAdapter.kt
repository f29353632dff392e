/*
 * Converts RetrySrnRequest to and from JSON through Moshi's streaming reader and writer. fromJson
 * matches keys against a fixed Options table, whose indices 0 to 2 follow the declared order, and
 * collects each field into a local. It builds the object only after endObject. toJson writes the
 * three keys in the same order.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.retry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetrySrnRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RetrySrnRequest>() {
  /**
   * The index order here must match the when branches in fromJson: msisdn is 0, fingerPrintId is 1
   * and simSerial is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  /**
   * A single String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msisdn")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RetrySrnRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RetrySrnRequest {
    var msisdn: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key returns -1 and is skipped along with its value, so extra fields do not
      // fail parsing, while an explicit JSON null for a known key throws at once.
      when (reader.selectName(options)) {
        0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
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
    // A key absent from the object leaves its local null and throws missingProperty here; for
    // example, {"msisdn":"1","simSerial":"2"} fails on fingerPrintId.
    return RetrySrnRequest(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RetrySrnRequest?) {
    // Null values are rejected, so callers that need nulls must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.endObject()
  }
}
