/*
 * Maps PageSettingsResponse.ZalviVia to and from a JSON object with the keys title, items, footer
 * and proceedBtnText, all required and none nullable. Parsing stores each recognised value in a
 * nullable local and skips unknown members. It builds the value after endObject. Writing emits the
 * four keys in a fixed order. Both directions share one string adapter for the three text keys and
 * one list adapter for items, both fetched from Moshi when the adapter is built.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_ZalviViaJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.ZalviVia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer",
      "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    private val listOfItemAdapter: JsonAdapter<List<PageSettingsResponse.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PageSettingsResponse.Item::class.java),
      emptySet(), "items")

  /**
   * The text is 21 + 29 + 1 = 51 characters, so the capacity of 57 is only a size hint with room
   * to spare.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.ZalviVia").append(')')
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse.ZalviVia {
    var title: String? = null
    var items: List<PageSettingsResponse.Item>? = null
    var footer: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter returns null for a JSON null such as "title":null. The elvis throw
        // turns that into an error naming the key.
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> items = listOfItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        2 -> footer = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("footer", "footer", reader)
        3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key checks, so the whole object has already been read
    // whenever one of those checks throws.
    reader.endObject()
    return PageSettingsResponse.ZalviVia(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        proceedBtnText = proceedBtnText ?: throw
            Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.ZalviVia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed here, whatever order the keys had when they were read.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }
}
