/*
 * Reads and writes ApiErrorResponse as a JSON object through Moshi, using adapters from the
 * supplied Moshi instance for the strings and the LocalizedResponse list. fromJson accepts keys in
 * any order and skips unknown ones. It builds the object only after the closing brace, so every
 * field must be present and non-null. toJson writes the three fields in a fixed order.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorResponse>() {
  /**
   * selectName returns the position in this list, so this order sets the 0, 1 and 2 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "errorMessage",
      "internalCode")

  /**
   * Shared by both string fields, updateTime and internalCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  private val errorMessageAdapter: JsonAdapter<List<LocalizedResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedResponse::class.java),
      emptySet(), "errorMessage")

  /**
   * The capacity of 38 matches the text length: 21 for "GeneratedJsonAdapter(", 16 for the class
   * name and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): ApiErrorResponse {
    var updateTime: String? = null
    var errorMessage: List<LocalizedResponse>? = null
    var internalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws unexpectedNull at once, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        1 -> errorMessage = errorMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorMessage", "errorMessage", reader)
        2 -> internalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalCode",
            "internalCode", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which throws missingProperty here.
    return ApiErrorResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage",
            reader),
        internalCode = internalCode ?: throw Util.missingProperty("internalCode", "internalCode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("errorMessage")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.name("internalCode")
    stringAdapter.toJson(writer, value.internalCode)
    writer.endObject()
  }
}
