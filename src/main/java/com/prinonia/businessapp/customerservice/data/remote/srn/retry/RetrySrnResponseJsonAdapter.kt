/*
 * Reads and writes RetrySrnResponse with Moshi's streaming API, handling one renamed field: JSON
 * srnCountDownTimer maps to retryTime. fromJson fills locals by Options index, skips unknown keys
 * and builds the object after endObject. toJson writes both keys back in the same order.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.retry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetrySrnResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RetrySrnResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime",
      "srnCountDownTimer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * Uses the primitive int type, so a JSON null for srnCountDownTimer throws unexpectedNull rather
   * than yielding 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "retryTime")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RetrySrnResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RetrySrnResponse {
    var updateTime: String? = null
    var retryTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // The error names both retryTime and srnCountDownTimer, so a failure can be traced on
        // either side.
        1 -> retryTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryTime",
            "srnCountDownTimer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; for example, {"updateTime":"x"} alone throws missingProperty for
    // retryTime.
    return RetrySrnResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        retryTime = retryTime ?: throw Util.missingProperty("retryTime", "srnCountDownTimer",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RetrySrnResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    // Written under the JSON name rather than the property name, so the output reads back through
    // fromJson.
    writer.name("srnCountDownTimer")
    intAdapter.toJson(writer, value.retryTime)
    writer.endObject()
  }
}
