/*
 * Converts a ServiceHistoryResponse to and from a JSON object with the keys "data", "pageToken"
 * and "updateTime", handing each value to a Moshi adapter that is built once in the constructor.
 * Reading stores each known key in a local variable and skips unknown keys. The object is built
 * only after the closing brace, so reading fails if "data" or "updateTime" is absent or null,
 * while "pageToken" may be missing or null. Writing always emits all three keys in this same
 * order.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ServiceHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceHistoryResponse>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "pageToken", "updateTime")

  /**
   * The JSON key "data" is stored in the requests property, and each list element is decoded by
   * the adapter Moshi resolves for ServiceHistoryResponse.Request.
   */
  private val requestsAdapter: JsonAdapter<List<ServiceHistoryResponse.Request>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceHistoryResponse.Request::class.java), emptySet(), "requests")

  private val pageTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  private val updateTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "updateTime")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ServiceHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): ServiceHistoryResponse {
    var requestsValue: List<ServiceHistoryResponse.Request>? = null
    var pageTokenValue: String? = null
    var updateTimeValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" throws at once rather than at construction, and the error names
        // both the property and the JSON key.
        0 -> requestsValue = requestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requests", "data", reader)
        1 -> pageTokenValue = pageTokenAdapter.fromJson(reader)
        2 -> updateTimeValue = updateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice in the input, the later value wins, because each branch simply
    // reassigns its local.
    return ServiceHistoryResponse(
        requestsValue ?: throw Util.missingProperty("requests", "data", reader),
        pageTokenValue,
        updateTimeValue ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceHistoryResponse?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    requestsAdapter.toJson(writer, value_.requests)
    writer.name("pageToken")
    pageTokenAdapter.toJson(writer, value_.pageToken)
    writer.name("updateTime")
    updateTimeAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
