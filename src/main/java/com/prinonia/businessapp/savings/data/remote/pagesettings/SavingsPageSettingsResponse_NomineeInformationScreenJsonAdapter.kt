/*
 * Converts a SavingsPageSettingsResponse.NomineeInformationScreen to and from a JSON object with
 * five required fields: three strings, a Footer object and a list of WidgetDto. fromJson matches
 * each key to an option index and stores the value in a nullable local, skipping unknown keys.
 * After the closing brace, it fails on the first field still unset and then builds the object.
 * toJson writes the five keys in option order, delegating the footer and the widget list to their
 * own adapters.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_NomineeInformationScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.NomineeInformationScreen>() {
  /**
   * selectName returns 0 to 4 in this order, from customerLabel to widgets, and the when branches
   * rely on that numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerLabel", "footer",
      "nomineeInfoLabel", "proceedBtnText", "widgets")

  /**
   * Shared by customerLabel, nomineeInfoLabel and proceedBtnText. The name argument only labels
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerLabel")

  private val footerAdapter: JsonAdapter<SavingsPageSettingsResponse.NomineeInformationScreen.Footer> =
      moshi.adapter(SavingsPageSettingsResponse.NomineeInformationScreen.Footer::class.java,
      emptySet(), "footer")

  /**
   * Types.newParameterizedType builds the List<WidgetDto> type, so Moshi returns a list adapter
   * that reads each element with the WidgetDto adapter. A plain List::class.java would lose the
   * element type.
   */
  private val widgetListAdapter: JsonAdapter<List<WidgetDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetDto::class.java), emptySet(), "widgets")

  override fun fromJson(reader: JsonReader): SavingsPageSettingsResponse.NomineeInformationScreen {
    var customerLabel: String? = null
    var footer: SavingsPageSettingsResponse.NomineeInformationScreen.Footer? = null
    var nomineeInfoLabel: String? = null
    var proceedBtnText: String? = null
    var widgets: List<WidgetDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLabel",
            "customerLabel", reader)
        1 -> footer = footerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer",
            reader)
        2 -> nomineeInfoLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nomineeInfoLabel",
            "nomineeInfoLabel", reader)
        3 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText",
            "proceedBtnText", reader)
        // An empty array is accepted as an empty list. Only a JSON null for widgets is rejected
        // here.
        4 -> widgets = widgetListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
            "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order, because presence is checked only here. A body lacking footer
    // and widgets reports footer, the earlier argument.
    return SavingsPageSettingsResponse.NomineeInformationScreen(
        customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel",
            "customerLabel", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        nomineeInfoLabel = nomineeInfoLabel ?: throw Util.missingProperty("nomineeInfoLabel",
            "nomineeInfoLabel", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.NomineeInformationScreen?) {
    // Null input throws, so nullable values need this adapter wrapped as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerLabel")
    stringAdapter.toJson(writer, value_.customerLabel)
    writer.name("footer")
    footerAdapter.toJson(writer, value_.footer)
    writer.name("nomineeInfoLabel")
    stringAdapter.toJson(writer, value_.nomineeInfoLabel)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.name("widgets")
    widgetListAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }

  /**
   * 74 is the exact length: 21 for the prefix, 52 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.NomineeInformationScreen").append(')') }
}
