/*
 * Converts the ZalviViaScreen payload between JSON and ZalviViaScreen: a title, a list of
 * InfoItemDto, a footer and a proceed button text. The three strings share one String adapter, and
 * the items go through a List adapter. Every field is required and non-null, and any key the
 * options list does not hold is skipped.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.prinonia.businessapp.savings.data.remote.dto.InfoItemDto
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.ZalviViaScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsResponse_ZalviViaScreenJsonAdapter(moshi: Moshi) : JsonAdapter<ZalviViaScreen>() {
  /**
   * Unlike the declared order of some other screens, this list is title, items, footer,
   * proceedBtnText, and the when branches 0 to 3 depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer",
      "proceedBtnText")

  /**
   * title, footer and proceedBtnText all read and write through this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<InfoItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoItemDto::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): ZalviViaScreen {
    reader.beginObject()
    var title: String? = null
    var items: List<InfoItemDto>? = null
    var footer: String? = null
    var proceedBtnText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        // footer is required like the other fields, so {"footer":null} throws here even when every
        // other field is valid.
        2 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer",
            "footer", reader)
        3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still unset after the object is read, for example a payload with no items, throws
    // missingProperty for that field.
    return ZalviViaScreen(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZalviViaScreen?) {
    // Writing a null screen throws rather than emitting JSON null; wrap with nullSafe() when null
    // must be allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    // Items are written between title and footer, matching the order of the options list.
    itemsAdapter.toJson(writer, value_.items)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }

  /**
   * The capacity is only a starting size for the builder; the text produced is the same whatever
   * capacity is given.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.ZalviViaScreen").append(')')
  }
}
