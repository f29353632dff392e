/*
 * Converts between JSON objects and PageSettingsResponse.SelneNix values with Moshi. fromJson
 * walks the object one key at a time and passes each value to one of two child adapters. It builds
 * the result only after every key has been seen. toJson writes the same three keys back in a fixed
 * order. Both child adapters are fetched from the Moshi instance once, when the adapter is built,
 * and are reused on every call.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SelneNixJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.SelneNix>() {
  /**
   * Only three keys are known here: title 0, items 1, selneNixBtnText 2. Both the when indices
   * and the toJson order follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items",
      "selneNixBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    private val listOfItemAdapter: JsonAdapter<List<PageSettingsResponse.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PageSettingsResponse.Item::class.java),
      emptySet(), "items")

  /**
   * Only describes the adapter. The text is 21 + 29 + 1 = 51 characters, which fits the initial
   * capacity of 53.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SelneNix").append(')')
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse.SelneNix {
    var title: String? = null
    var items: List<PageSettingsResponse.Item>? = null
    var selneNixBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last one
      // wins.
      when (reader.selectName(options)) {
        // A JSON null fails here at once. A key that is absent fails only later, when the result
        // is built.
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> items = listOfItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        2 -> selneNixBtnText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selneNixBtnText", "selneNixBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is missing, as in {"title":"A","items":[]}, this throws here after
    // the whole object has been read.
    return PageSettingsResponse.SelneNix(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        selneNixBtnText = selneNixBtnText ?: throw
            Util.missingProperty("selneNixBtnText", "selneNixBtnText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SelneNix?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.name("selneNixBtnText")
    stringAdapter.toJson(writer, value_.selneNixBtnText)
    writer.endObject()
  }
}
