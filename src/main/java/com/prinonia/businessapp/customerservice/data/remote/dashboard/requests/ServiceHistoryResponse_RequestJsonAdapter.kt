/*
 * Reads and writes a ServiceHistoryResponse.Request as a flat JSON object of eight string fields,
 * of which only "remarks" may be null or absent. Two adapters are shared across the fields:
 * stringAdapter serves the seven required ones and remarksAdapter the nullable one. fromJson walks
 * the object in any key order and fills one local per key, skipping unknown keys. It then passes
 * the locals to the constructor by position and throws if a required key never appeared. toJson
 * writes the keys in the order listed in options.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceHistoryResponse_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceHistoryResponse.Request>() {
  /**
   * Each name's position in this list is the index that selectName returns and that the when
   * branches in fromJson match. For example, "remarks" is 4 and "updatedTime" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdTime", "iconUrl",
      "customerMsisdn", "displayName", "remarks", "serviceRequestNo", "status", "updatedTime")

  /**
   * One non-null String adapter is reused for every required field; "createdTime" is just the
   * first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdTime")

  /**
   * This is kept separate so that a JSON null for "remarks" is stored as null instead of raising
   * an error.
   */
  private val remarksAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "remarks")

  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("ServiceHistoryResponse.Request").append(')') }

  override fun fromJson(reader: JsonReader): ServiceHistoryResponse.Request {
    var createdTimeValue: String? = null
    var iconUrlValue: String? = null
    var customerMsisdnValue: String? = null
    var displayNameValue: String? = null
    var remarksValue: String? = null
    var serviceRequestNoValue: String? = null
    var statusValue: String? = null
    var updatedTimeValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that value is skipped, so extra
      // fields in the payload are tolerated.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here inside the loop, whereas a missing key
        // fails later at construction. For example, {"createdTime":null} throws unexpectedNull,
        // while {} throws missingProperty for createdTime.
        0 -> createdTimeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime", "createdTime", reader)
        1 -> iconUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        2 -> customerMsisdnValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerMsisdn", "customerMsisdn", reader)
        3 -> displayNameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        4 -> remarksValue = remarksAdapter.fromJson(reader)
        5 -> serviceRequestNoValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceRequestNo", "serviceRequestNo", reader)
        6 -> statusValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        7 -> updatedTimeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedTime", "updatedTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional and must follow the constructor's declared order. remarksValue
    // is passed through even when it is still null.
    return ServiceHistoryResponse.Request(
        createdTimeValue ?: throw Util.missingProperty("createdTime", "createdTime", reader),
        iconUrlValue ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        customerMsisdnValue ?: throw Util.missingProperty("customerMsisdn", "customerMsisdn",
            reader),
        displayNameValue ?: throw Util.missingProperty("displayName", "displayName", reader),
        remarksValue,
        serviceRequestNoValue ?: throw Util.missingProperty("serviceRequestNo", "serviceRequestNo",
            reader),
        statusValue ?: throw Util.missingProperty("status", "status", reader),
        updatedTimeValue ?: throw Util.missingProperty("updatedTime", "updatedTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceHistoryResponse.Request?) {
    // Only the non-null case is handled here; a null value must be handled by a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdTime")
    stringAdapter.toJson(writer, value_.createdTime)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("customerMsisdn")
    stringAdapter.toJson(writer, value_.customerMsisdn)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("remarks")
    remarksAdapter.toJson(writer, value_.remarks)
    writer.name("serviceRequestNo")
    stringAdapter.toJson(writer, value_.serviceRequestNo)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("updatedTime")
    stringAdapter.toJson(writer, value_.updatedTime)
    writer.endObject()
  }
}
