/*
 * Reads and writes ServicesResponse as a JSON object with the keys version, services and
 * updateTime. fromJson collects each key into a nullable local, skipping unknown keys. It builds
 * the response only after the closing brace and throws if any value is null or absent. The
 * services array is decoded element by element through the adapter the Moshi instance supplies for
 * ServicesResponse.Service. toJson writes the same three keys in a fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "services",
      "updateTime")

  /**
   * Primitive int adapter: a number that does not fit an Int, such as 1.5, makes reading fail
   * rather than being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * Built from a parameterized List<Service> type, so Moshi picks its collection adapter and hands
   * each element to the Service adapter.
   */
  private val serviceListAdapter: JsonAdapter<List<ServicesResponse.Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServicesResponse.Service::class.java),
      emptySet(), "services")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  override fun fromJson(reader: JsonReader): ServicesResponse {
    var version: Int? = null
    var services: List<ServicesResponse.Service>? = null
    var updateTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        1 -> {
          services = serviceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
              "services", reader)
        }
        2 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty services array is accepted and yields an empty list; only a missing or null array
    // throws.
    return ServicesResponse(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        services = services ?: throw Util.missingProperty("services", "services", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServicesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("services")
    serviceListAdapter.toJson(writer, value.services)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServicesResponse").append(')')
    }
}
