/*
 * Converts B2BResponse to and from JSON with Moshi, reading the updateTime key through a String
 * adapter and failing if that key is null or absent.
 */
package com.prinonia.businessapp.b2b.request.data.remote.gartenex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BResponse>() {
  /**
   * selectName returns 0 for updateTime and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  override fun toString(): String = "GeneratedJsonAdapter(${"B2BResponse"})"

  override fun fromJson(reader: JsonReader): B2BResponse {
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a missing key is only caught after the loop;
          // a repeated key keeps its last value.
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return B2BResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: B2BResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output always holds exactly one key, updateTime.
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
