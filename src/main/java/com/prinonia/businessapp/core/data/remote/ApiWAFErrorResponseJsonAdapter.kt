/*
 * Converts ApiWAFErrorResponse to and from JSON through Moshi, reading only the errorMessage key
 * and skipping all others. The list is parsed by a LocalizedResponse list adapter taken from the
 * supplied Moshi. A null or absent errorMessage makes fromJson throw, and toJson refuses a null
 * value.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiWAFErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiWAFErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")

  private val errorMessageAdapter: JsonAdapter<List<LocalizedResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LocalizedResponse::class.java), emptySet(), "errorMessage")

  /**
   * 41 is 21 characters for "GeneratedJsonAdapter(", plus 19 for the class name, plus 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiWAFErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): ApiWAFErrorResponse {
    var errorMessage: List<LocalizedResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws here at once, while a missing key is found only after endObject.
        0 -> errorMessage = errorMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiWAFErrorResponse(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiWAFErrorResponse?) {
    // Null input is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorMessage")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
