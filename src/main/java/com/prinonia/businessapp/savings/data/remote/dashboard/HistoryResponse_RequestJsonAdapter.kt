/*
 * Reads and writes one HistoryResponse.Request as JSON. fromJson collects six fields into locals
 * while the keys arrive in any order. It builds the request after the object closes and rejects
 * any required key that never appeared. toJson emits all six keys in table order. One adapter
 * accepts null for the two commission fields, and the other is used for the four required strings.
 */
package com.prinonia.businessapp.savings.data.remote.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HistoryResponse_RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HistoryResponse.Request>() {
  /**
   * Positions 0 to 5 match the branches in fromJson, so reordering names changes which local each
   * key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commission",
      "commissionReceivedTime", "customerWallet", "requestId", "requestTime", "status")

  /**
   * Shared by commission and commissionReceivedTime.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "commission")

  /**
   * Shared by all four required fields; a JSON null comes back as null, and fromJson turns it into
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerWallet")

  public override fun fromJson(reader: JsonReader): HistoryResponse.Request {
    var commission: String? = null
    var commissionReceivedTime: String? = null
    var customerWallet: String? = null
    var requestId: String? = null
    var requestTime: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent commission key both leave the local null, so the two cases
        // look the same afterwards.
        0 -> commission = nullableStringAdapter.fromJson(reader)
        1 -> commissionReceivedTime = nullableStringAdapter.fromJson(reader)
        2 -> customerWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerWallet",
            "customerWallet", reader)
        3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId",
            reader)
        4 -> requestTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTime",
            "requestTime", reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with requestId, requestTime and status but no customerWallet arrives here
    // with customerWallet still null, and missingProperty is thrown naming customerWallet.
    return HistoryResponse.Request(
        commission = commission,
        commissionReceivedTime = commissionReceivedTime,
        customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet", "customerWallet", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        requestTime = requestTime ?: throw Util.missingProperty("requestTime", "requestTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
    )
  }

  /**
   * Null commission values are passed to the nullable adapter rather than being skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: HistoryResponse.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commission")
    nullableStringAdapter.toJson(writer, value_.commission)
    writer.name("commissionReceivedTime")
    nullableStringAdapter.toJson(writer, value_.commissionReceivedTime)
    writer.name("customerWallet")
    stringAdapter.toJson(writer, value_.customerWallet)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("requestTime")
    stringAdapter.toJson(writer, value_.requestTime)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HistoryResponse.Request").append(')') }
}
