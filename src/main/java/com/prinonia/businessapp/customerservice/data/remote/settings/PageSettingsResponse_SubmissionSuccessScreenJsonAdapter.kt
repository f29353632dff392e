/*
 * Converts a SubmissionSuccessScreen to and from a JSON object with five required keys: four
 * strings and an items list of InfoWidget. The constructor resolves a String adapter and a
 * List<InfoWidget> adapter from the given Moshi once, and the four string properties share the one
 * String adapter. fromJson reads keys in any order into local nullables and builds the object only
 * after the closing brace, so a missing or null key fails with a JsonDataException instead of
 * producing a partial object. toJson always writes all five keys in a fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.InfoWidget
import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.SubmissionSuccessScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SubmissionSuccessScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmissionSuccessScreen>() {
  /**
   * Order matters here: selectName returns a key's position in this list, so "footer" yields 2,
   * and the when branches in fromJson must use the same indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer",
      "statusBtnLabel", "proceedBtnText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<InfoWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoWidget::class.java),
      emptySet(), "items")

  /**
   * The capacity 66 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 44 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SubmissionSuccessScreen").append(')') }

  public override fun fromJson(reader: JsonReader): SubmissionSuccessScreen {
    var title: String? = null
    var items: List<InfoWidget>? = null
    var footer: String? = null
    var statusBtnLabel: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last occurrence wins. A JSON null for
      // any known key throws at once.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        2 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer",
            "footer", reader)
        3 -> statusBtnLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusBtnLabel", "statusBtnLabel", reader)
        4 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "proceedBtnText", "proceedBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw here catches a key that never appeared. For example, {"title":"t"} on its own
    // fails on items.
    return SubmissionSuccessScreen(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        statusBtnLabel = statusBtnLabel ?: throw Util.missingProperty("statusBtnLabel",
            "statusBtnLabel", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmissionSuccessScreen?) {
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
    writer.name("statusBtnLabel")
    stringAdapter.toJson(writer, value_.statusBtnLabel)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }
}
