/*
 * Reads and writes PageSettingsResponse.SubmissionSuccess as a JSON object with four required
 * keys: title, items, footer and proceedBtnText. fromJson matches each key against options to get
 * an index. It reads title, footer and proceedBtnText through one shared string adapter and items
 * through a list adapter. It checks that all keys are present only after the closing brace. toJson
 * writes all four keys in the order of options.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SubmissionSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.SubmissionSuccess>() {
  /**
   * Indices 0 to 3 drive the when branches in fromJson. A name outside this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer",
      "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

    private val listOfItemAdapter: JsonAdapter<List<PageSettingsResponse.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PageSettingsResponse.Item::class.java),
      emptySet(), "items")

  /**
   * The text is 21 + 38 + 1 = 60 characters, exactly the initial capacity.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SubmissionSuccess")
      append(')')
    }

    override fun fromJson(reader: JsonReader): PageSettingsResponse.SubmissionSuccess {
    var title: String? = null
    var items: List<PageSettingsResponse.Item>? = null
    var footer: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"footer":"F","title":"T","x":{},"items":[],"proceedBtnText":"OK"} selects 2, 0,
      // -1, 1, 3. The nested x object is skipped whole, and all four locals end up non-null.
      when (reader.selectName(options)) {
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
    reader.endObject()
    // An absent key, such as a missing footer, throws missingProperty here. A key that is present
    // with a null value has already thrown inside the loop.
    return PageSettingsResponse.SubmissionSuccess(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        proceedBtnText = proceedBtnText ?: throw
            Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SubmissionSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
