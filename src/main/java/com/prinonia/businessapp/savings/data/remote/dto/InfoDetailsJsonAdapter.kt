/*
 * Converts InfoDetails to and from JSON objects with Moshi. Reading walks the object's names once
 * and matches each against a fixed option table by index. Values go into local nullables, and the
 * object is built only after endObject, so a missing field is detected at the end rather than
 * mid-stream. Writing emits all five fields in a fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<InfoDetails>() {
  /**
   * The position of each name here is the case number used in fromJson, so reordering this list
   * means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder", "id", "label",
      "valueFormat", "valueKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A key that is present with a JSON null fails at once with unexpectedNull, while an absent key
   * fails after the loop with missingProperty; if a key appears twice, the last value wins.
   */
  override fun fromJson(reader: JsonReader): InfoDetails {
    var displayOrder: Int? = null
    var id: String? = null
    var label: String? = null
    var valueFormat: String? = null
    var valueKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        3 -> valueFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueFormat",
            "valueFormat", reader)
        4 -> valueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueKey",
            "valueKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // skipped value as if it were a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoDetails(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        valueFormat = valueFormat ?: throw Util.missingProperty("valueFormat", "valueFormat",
            reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader)
    )
  }

  /**
   * Writes every field in the same order as options, so the output always carries all five keys.
   */
  override fun toJson(writer: JsonWriter, value_: InfoDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("valueFormat")
    stringAdapter.toJson(writer, value_.valueFormat)
    writer.name("valueKey")
    stringAdapter.toJson(writer, value_.valueKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("InfoDetails").append(')')
  }
}
