/*
 * Reads and writes a DownloadStatementResponse as a JSON object that holds one requestTime string.
 * fromJson walks the object's keys, keeps requestTime and skips every other key, and toJson writes
 * that one key back.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadStatementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DownloadStatementResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestTime")

  override fun fromJson(reader: JsonReader): DownloadStatementResponse {
    var requestTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A requestTime of JSON null fails here at once. A body that lacks the key instead reaches
      // the missingProperty check after endObject.
      when (reader.selectName(options)) {
        0 -> requestTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestTime", "requestTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DownloadStatementResponse(
        requestTime = requestTime ?: throw Util.missingProperty("requestTime", "requestTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadStatementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestTime")
    stringAdapter.toJson(writer, value_.requestTime)
    writer.endObject()
  }

  /**
   * 47 matches the result length: 21 for the prefix, 25 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DownloadStatementResponse").append(')') }
}
