/*
 * Reads and writes an AuthorizeResponse as a JSON object holding one string, "updateTime", and
 * skips any other key when reading.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AuthorizeResponse].
 */
@StabilityInferred(parameters = 0)
class AuthorizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * A JSON null for updateTime throws at once, and an absent key throws missingProperty after the
   * object is closed; a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): AuthorizeResponse {
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizeResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AuthorizeResponse?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, `value`.updateTime)
    writer.endObject()
  }

  /**
   * The capacity of 39 is 21 characters for "GeneratedJsonAdapter(", 17 for "AuthorizeResponse"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthorizeResponse").append(')')
  }
}
