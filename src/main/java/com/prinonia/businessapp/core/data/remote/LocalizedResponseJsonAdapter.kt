/*
 * Converts a JSON object with "language" and "value" string members to and from LocalizedResponse.
 * fromJson collects both members into nullable locals and builds the object only after the JSON
 * object closes. toJson writes the two members back in a fixed order through one shared string
 * adapter.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalizedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalizedResponse>() {
  /**
   * Index order matters: selectName returns 0 for "language" and 1 for "value", which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "value")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "language")

  /**
   * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LocalizedResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): LocalizedResponse {
    var language: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
              reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here, while an explicit JSON null
    // has already failed inside the loop.
    return LocalizedResponse(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }


  public override fun toJson(writer: JsonWriter, value_: LocalizedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
