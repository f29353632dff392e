/*
 * Converts the success-screen section of the savings page settings between JSON and
 * SubmissionSuccessScreen using Moshi. Reading walks the object key by key and matches each name
 * against a fixed option list. Each value goes to either a String adapter or an InfoItemDto-list
 * adapter. All four fields are required and none may be JSON null. Writing emits the same four
 * keys in the same order, so fromJson can read the output back.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.dto.InfoItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SavingsPageSettingsResponse_SubmissionSuccessScreenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SavingsPageSettingsResponse.SubmissionSuccessScreen>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer", "proceedBtnText")

  /**
   * One String adapter serves title, footer and proceedBtnText alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<InfoItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoItemDto::class.java), emptySet(),
      "items")

  public override fun fromJson(reader: JsonReader): SavingsPageSettingsResponse.SubmissionSuccessScreen {
    var title: String? = null
    var items: List<InfoItemDto>? = null
    var footer: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, which falls to else. A key that appears
      // twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        2 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer",
            reader)
        3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        else -> {
          // Both the unknown name and its value must be consumed, or the next hasNext/selectName
          // would start in the middle of that pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its local at null, so missingProperty throws here. An
    // explicit JSON null was already rejected inside the loop by unexpectedNull.
    return SavingsPageSettingsResponse.SubmissionSuccessScreen(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.SubmissionSuccessScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("footer")
    stringAdapter.toJson(writer, value_.footer)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }

  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SubmissionSuccessScreen").append(')')
  }
}
