/*
 * Reads and writes RemittanceResponse JSON with Moshi, using one String adapter for both fields.
 * fromJson matches keys by index against options and skips any unknown key. It builds the object
 * only after both strings have been read, and throws if either one is null or absent. toJson
 * writes the two fields back in the same order.
 */
package com.prinonia.businessapp.remittance.data.remote.remittance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemittanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemittanceResponse>() {
  /**
   * Index 0 is updateTime and 1 is transactionReferenceId, matching the case labels in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime",
      "transactionReferenceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * The capacity 40 is the exact label length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemittanceResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemittanceResponse {
    var updateTime: String? = null
    var transactionReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once, before the rest of the object is read.
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime",
            reader)
        1 -> transactionReferenceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionReferenceId", "transactionReferenceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a reply that holds only transactionReferenceId fails here with missingProperty
    // for updateTime.
    return RemittanceResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        transactionReferenceId = transactionReferenceId ?:
            throw Util.missingProperty("transactionReferenceId", "transactionReferenceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemittanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_!!.updateTime)
    writer.name("transactionReferenceId")
    stringAdapter.toJson(writer, value_.transactionReferenceId)
    writer.endObject()
  }
}
