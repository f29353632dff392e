/*
 * Reads and writes ServiceInfoResponse as a flat JSON object of five strings through Moshi's
 * streaming API. fromJson gathers values into nullable locals in whatever order the keys arrive
 * and skips keys it does not know. It builds the response only once every field is present. toJson
 * emits the same five keys in the order of the options table.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInfoResponse>() {

  /**
   * selectName returns a key's position in this list, so index 4 maps to addMoneyStatus, and the
   * branches in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime",
      "status", "userAccessibility", "transferMoneyStatus", "addMoneyStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  public override fun fromJson(reader: JsonReader): ServiceInfoResponse {
    var updateTime: String? = null
    var status: String? = null
    var userAccessibility: String? = null
    var transferMoneyStatus: String? = null
    var addMoneyStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any of the five keys throws through unexpectedNull rather than
        // being treated as a missing key.
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> userAccessibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAccessibility", "userAccessibility", reader)
        3 -> transferMoneyStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferMoneyStatus", "transferMoneyStatus", reader)
        4 -> addMoneyStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addMoneyStatus", "addMoneyStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after endObject, so a payload that lacks
    // transferMoneyStatus fails even when the other four values are valid strings.
    return ServiceInfoResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        userAccessibility = userAccessibility ?: throw Util.missingProperty("userAccessibility", "userAccessibility", reader),
        transferMoneyStatus = transferMoneyStatus ?: throw Util.missingProperty("transferMoneyStatus", "transferMoneyStatus", reader),
        addMoneyStatus = addMoneyStatus ?: throw Util.missingProperty("addMoneyStatus", "addMoneyStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServiceInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in, so reading
    // and then writing a payload may reorder its keys.
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("userAccessibility")
    stringAdapter.toJson(writer, value_.userAccessibility)
    writer.name("transferMoneyStatus")
    stringAdapter.toJson(writer, value_.transferMoneyStatus)
    writer.name("addMoneyStatus")
    stringAdapter.toJson(writer, value_.addMoneyStatus)
    writer.endObject()
  }

  /**
   * The capacity of 41 is exactly 21 + 19 + 1 characters of the resulting text.
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ServiceInfoResponse").append(')')
  }
}
