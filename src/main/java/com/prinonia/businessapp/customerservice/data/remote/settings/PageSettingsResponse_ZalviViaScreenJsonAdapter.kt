/*
 * Converts a ZalviViaScreen to and from JSON, using the same keys as SubmissionSuccessScreen but
 * without statusBtnLabel. Its three string keys and its InfoWidget list go through a shared String
 * adapter and a List<InfoWidget> adapter, both resolved from the given Moshi when this adapter is
 * built. fromJson collects values while scanning keys in any order, skipping unknown ones, and
 * constructs the object only after the closing brace. toJson writes the four keys back in a fixed
 * order.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.InfoWidget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ZalviViaScreen. All four fields are required, and none may be JSON null.
 */
public class PageSettingsResponse_ZalviViaScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.ZalviViaScreen>() {
  /**
   * selectName returns indices in this order, so "proceedBtnText" is 3 here, not 4 as in the
   * submission screen adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "footer",
      "proceedBtnText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<InfoWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoWidget::class.java),
      emptySet(), "items")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.ZalviViaScreen").append(')') }

  public override fun fromJson(reader: JsonReader): PageSettingsResponse.ZalviViaScreen {
    var title: String? = null
    var items: List<InfoWidget>? = null
    var footer: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value, so the last one wins. A key that is not
    // recognised here, such as "statusBtnLabel", falls to -1 and is skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        2 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer",
            "footer", reader)
        3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "proceedBtnText", "proceedBtnText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so {"items":[]} fails on title first.
    return PageSettingsResponse.ZalviViaScreen(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader)
    )
  }

  /**
   * The keys are written in the same order as options, so reading this output back through
   * fromJson hits indices 0 to 3 in sequence.
   */
  public override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.ZalviViaScreen?) {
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
}
