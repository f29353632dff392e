/*
 * Reads and writes TransactionReportingStatusResponse as a JSON object whose keys isReported and
 * updateTime match the property names. fromJson fills two nullable locals and skips unknown keys.
 * It builds the object only after the object closes and both values are present and non-null.
 * toJson writes both keys in a fixed order.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionReportingStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionReportingStatusResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("isReported", "updateTime")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isReported")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "updateTime")

  override fun toString(): String = buildString(56) {
    this.append("GeneratedJsonAdapter(").append("TransactionReportingStatusResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionReportingStatusResponse {
    // These locals start as null, so a null left after the loop means that key never appeared.
    var isReported: Boolean? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          isReported = this.booleanAdapter.fromJson(reader)
          if (isReported == null) {
            throw Util.unexpectedNull("isReported", "isReported", reader)
          }
        }

        1 -> {
          updateTime = this.stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
        }
      }
    }
    reader.endObject()
    return when {
      // For example, {"isReported":true} with no updateTime passes the loop and then fails on the
      // next check, naming updateTime. If a key repeats, the last value read is kept.
      isReported == null -> throw Util.missingProperty("isReported", "isReported", reader)
      updateTime == null -> throw Util.missingProperty("updateTime", "updateTime", reader)
      else -> TransactionReportingStatusResponse(isReported = isReported, updateTime = updateTime)
    }
  }

  override fun toJson(writer: JsonWriter, value: TransactionReportingStatusResponse?) {
    // A null value is refused; wrap the adapter with nullSafe to write JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("isReported")
    this.booleanAdapter.toJson(writer, value.isReported)
    writer.name("updateTime")
    this.stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }
}
