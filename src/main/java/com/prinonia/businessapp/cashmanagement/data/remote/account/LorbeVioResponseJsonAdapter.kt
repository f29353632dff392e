/*
 * Reads and writes LorbeVioResponse as a JSON object with a single required updateTime string.
 * Every other key in the response is skipped, so extra server fields don't break parsing.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorbeVioResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorbeVioResponse>() {
  /**
   * Only updateTime can match, so selectName returns 0 for it and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  override fun fromJson(reader: JsonReader): LorbeVioResponse {
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null updateTime fails immediately, while an object without the key, such as {}, fails
        // later at construction with a missing-property error.
        0 -> updateTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LorbeVioResponse(
        updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LorbeVioResponse?) {
    // toJson expects a non-null value; for nullable output the caller wraps this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = java.lang.StringBuilder(43).append("GeneratedJsonAdapter(").append("LorbeVioResponse")
            .append(')')
    return sb.toString()
  }
}
