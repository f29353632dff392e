/*
 * Moshi adapter that converts ReceiptsRequest to and from a JSON object. Reading matches each name
 * against a fixed option list, holds every field in a nullable local, and skips unknown names. The
 * object is built only after the closing brace, so missing required fields are reported at that
 * point. Writing emits all six names in a fixed order, including pageToken and searchKey when they
 * are null.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptsRequest>() {
  /**
   * Option indices 0 to 5 follow this order and must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "pageToken",
      "searchKey", "pageSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  /**
   * Used for pageToken and searchKey, whose JSON null is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageSize")

  override fun fromJson(reader: JsonReader): ReceiptsRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var pageToken: String? = null
    var searchKey: String? = null
    var pageSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 for a name outside options; a repeated name
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once, and the error names both the Kotlin
        // name wallet and the JSON name msisdn.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        3 -> pageToken = nullableStringAdapter.fromJson(reader)
        4 -> searchKey = nullableStringAdapter.fromJson(reader)
        5 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
            "pageSize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields absent from the object throw missingProperty, while optional ones stay null.
    // For example, an object with msisdn, fingerPrintId, simSerial and pageSize 10 but no
    // pageToken gives pageToken = null.
    return ReceiptsRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        pageToken = pageToken,
        searchKey = searchKey,
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReceiptsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.name("pageToken")
    nullableStringAdapter.toJson(writer, value.pageToken)
    writer.name("searchKey")
    nullableStringAdapter.toJson(writer, value.searchKey)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.endObject()
  }

  /**
   * Capacity 37 is the length of the built text: 21 characters for GeneratedJsonAdapter(, 15 for
   * ReceiptsRequest and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ReceiptsRequest").append(')')
  }
}
