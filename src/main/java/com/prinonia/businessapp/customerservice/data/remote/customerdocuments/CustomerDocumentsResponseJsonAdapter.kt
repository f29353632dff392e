/*
 * Converts CustomerDocumentsResponse to and from JSON with Moshi, using its single updateTime key.
 * fromJson skips any other key and throws when updateTime is null or absent. toJson writes the
 * value back as an object with one key.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerDocumentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerDocumentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  override fun fromJson(reader: JsonReader): CustomerDocumentsResponse {
    var updateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for updateTime and -1 for any other name, so extra fields the server
      // adds are skipped.
      when (reader.selectName(options)) {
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
    // The missingProperty check runs only after endObject, so an object with no updateTime key
    // fails here and not inside the loop.
    return CustomerDocumentsResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CustomerDocumentsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }

  /**
   * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 25 for
   * CustomerDocumentsResponse and 1 for ')' make 47.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CustomerDocumentsResponse").append(')')
     }
}
