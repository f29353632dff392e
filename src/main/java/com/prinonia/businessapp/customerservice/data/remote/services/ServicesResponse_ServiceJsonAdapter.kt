/*
 * Converts one ServicesResponse.Service between Kotlin and a JSON object with four keys; the icon
 * property travels under the JSON name iconUrl. fromJson reads the keys in any order into nullable
 * locals and ignores unknown keys. Only after the object closes does it check that all four were
 * present. A null value fails at the key where it appears, while an absent key fails at the end.
 * toJson writes all four keys in declaration order.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServicesResponse_ServiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesResponse.Service>() {
  /**
   * Positions map to the when branches below: 0 is serviceCode, 1 displayName, 2 iconUrl, 3
   * displayOrder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceCode", "displayName",
      "iconUrl", "displayOrder")

  /**
   * Shared by the three string fields; serviceCode only names the property in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  override fun fromJson(reader: JsonReader): ServicesResponse.Service {
    var serviceCode: String? = null
    var displayName: String? = null
    var icon: String? = null
    var displayOrder: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceCode",
              "serviceCode", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        2 -> {
          // Errors name both the Kotlin property icon and the JSON key iconUrl, so a failure can
          // be traced in either form.
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "iconUrl",
              reader)
        }
        3 -> {
          displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
              "displayOrder", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Nested content is skipped too, so a misspelt key such as icon_url is dropped silently
          // and then surfaces as a missing iconUrl error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"serviceCode":"A","displayName":"B","iconUrl":"c"} reaches here with displayOrder
    // null, so construction throws a missing displayOrder error.
    return ServicesResponse.Service(
        serviceCode = serviceCode ?: throw Util.missingProperty("serviceCode", "serviceCode",
            reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        icon = icon ?: throw Util.missingProperty("icon", "iconUrl", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServicesResponse.Service?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceCode")
    stringAdapter.toJson(writer, value.serviceCode)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.icon)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.displayOrder)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ServicesResponse.Service").append(')')
    }
}
