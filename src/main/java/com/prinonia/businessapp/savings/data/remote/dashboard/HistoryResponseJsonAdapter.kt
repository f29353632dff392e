/*
 * Converts HistoryResponse to and from JSON through Moshi. fromJson scans the object once, matches
 * each key against a fixed name table and hands its value to a field adapter that is looked up
 * from Moshi when this adapter is built. toJson writes the three keys in a fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HistoryResponse>() {
  /**
   * selectName returns a key's position in this table, so the order fixes the branches in
   * fromJson: pageToken yields 2, and an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requests", "updateTime",
      "pageToken")

  private val requestsAdapter: JsonAdapter<List<HistoryResponse.Request>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      HistoryResponse.Request::class.java), emptySet(), "requests")

  private val updateTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "updateTime")

  private val pageTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  public override fun fromJson(reader: JsonReader): HistoryResponse {
    var requests: List<HistoryResponse.Request>? = null
    var updateTime: String? = null
    var pageToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for requests throws here, while an absent key is caught only after
        // the loop.
        0 -> requests = requestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requests",
            "requests", reader)
        1 -> updateTime = updateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        2 -> pageToken = pageTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked after endObject, so missingProperty fires only once the whole
    // object has been consumed.
    return HistoryResponse(
        requests = requests ?: throw Util.missingProperty("requests", "requests", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        pageToken = pageToken,
    )
  }

  /**
   * A null value throws rather than writing JSON null; nullSafe wraps the adapter to allow that.
   */
  public override fun toJson(writer: JsonWriter, value_: HistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requests")
    requestsAdapter.toJson(writer, value_.requests)
    writer.name("updateTime")
    updateTimeAdapter.toJson(writer, value_.updateTime)
    writer.name("pageToken")
    pageTokenAdapter.toJson(writer, value_.pageToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HistoryResponse").append(')') }
}
