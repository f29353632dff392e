/*
 * Converts a JSON object to and from a UiTextStyle value that holds a whole-number fontSize and
 * two strings. It follows the same flow: selectName maps each key to an index, values are stored
 * into nullable locals, and the object is built after endObject, throwing on an absent or
 * explicitly null key.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class PageSettingsResponse_LivelinessCheckPage_UiTextStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.LivelinessCheckPage.UiTextStyle>() {
  /**
   * Indices 0 to 2 follow this order and must stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fontSize", "fontWeight",
      "hexColor")

  /**
   * fontSize is read as a Long, so a value such as 14.5, or a number too large for a long, fails
   * in the reader instead of being rounded.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "fontSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fontWeight")

  /**
   * The capacity is 21 characters for "GeneratedJsonAdapter(", plus 52 for the type name, plus 1
   * for ')', giving 74.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.LivelinessCheckPage.UiTextStyle").append(')') }

  override fun fromJson(reader: JsonReader):
      PageSettingsResponse.LivelinessCheckPage.UiTextStyle {
    var fontSize: Long? = null
    var fontWeight: String? = null
    var hexColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fontSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize",
            "fontSize", reader)
        1 -> fontWeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontWeight",
            "fontWeight", reader)
        2 -> hexColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hexColor",
            "hexColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so a JSON object missing both fontSize and hexColor
    // reports fontSize.
    return PageSettingsResponse.LivelinessCheckPage.UiTextStyle(
        fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),
        fontWeight = fontWeight ?: throw Util.missingProperty("fontWeight", "fontWeight", reader),
        hexColor = hexColor ?: throw Util.missingProperty("hexColor", "hexColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PageSettingsResponse.LivelinessCheckPage.UiTextStyle?) {
    // A null value is rejected; the nullSafe() wrapper is needed to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fontSize")
    longAdapter.toJson(writer, value_.fontSize)
    writer.name("fontWeight")
    stringAdapter.toJson(writer, value_.fontWeight)
    writer.name("hexColor")
    stringAdapter.toJson(writer, value_.hexColor)
    writer.endObject()
  }
}
