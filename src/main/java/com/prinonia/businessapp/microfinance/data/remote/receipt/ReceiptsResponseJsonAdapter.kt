/*
 * Moshi adapter that reads and writes ReceiptsResponse. fromJson collects updateTime, data and
 * pageToken into nullable locals and skips any other names. It then builds the response after the
 * object closes. Writing emits the three names in that order, and the Receipt entries inside data
 * are handled by the list adapter obtained from Moshi.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import com.prinonia.businessapp.microfinance.data.remote.receipt.ReceiptsResponse.Receipt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReceiptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "data", "pageToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * Asks Moshi for an adapter of List<Receipt>, which decodes each array element as a Receipt.
   */
  private val receiptListAdapter: JsonAdapter<List<Receipt>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Receipt::class.java), emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  override fun fromJson(reader: JsonReader): ReceiptsResponse {
    var updateTime: String? = null
    var data_: List<Receipt>? = null
    var pageToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // A JSON null for data is rejected, but an empty array is accepted and yields an empty
        // list.
        1 -> data_ = receiptListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        2 -> pageToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // updateTime and data must have appeared or missingProperty is thrown, while pageToken stays
    // null when it is absent.
    return ReceiptsResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageToken = pageToken
    )
  }

  override fun toJson(writer: JsonWriter, value: ReceiptsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("data")
    receiptListAdapter.toJson(writer, value.data)
    writer.name("pageToken")
    nullableStringAdapter.toJson(writer, value.pageToken)
    writer.endObject()
  }

  /**
   * Capacity 38 is the length of GeneratedJsonAdapter(ReceiptsResponse): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ReceiptsResponse").append(')')
  }
}
