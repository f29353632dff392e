/*
 * Converts the scheme screen between JSON and SchemeScreen: three text labels and a list of
 * WidgetDto. All three strings share one String adapter, and the widgets go through a
 * parameterized List adapter. fromJson accepts the keys in any order and builds the screen only
 * once every key has appeared with a non-null value. toJson emits them in a fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.SchemeScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsResponse_SchemeScreenJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeScreen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerLabel",
      "proceedBtnText", "schemeHeaderLabel", "widgets")

  /**
   * customerLabel, proceedBtnText and schemeHeaderLabel are all plain String with no qualifier
   * annotations, so this one adapter serves all three. The name passed here belongs only to the
   * first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerLabel")

  private val widgetsAdapter: JsonAdapter<List<WidgetDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WidgetDto::class.java), emptySet(),
      "widgets")

  override fun fromJson(reader: JsonReader): SchemeScreen {
    reader.beginObject()
    var customerLabel: String? = null
    var proceedBtnText: String? = null
    var schemeHeaderLabel: String? = null
    var widgets: List<WidgetDto>? = null
    while (reader.hasNext()) {
      // Branches 0 to 3 follow the order of the options list; an unmatched key gives -1.
      when (reader.selectName(options)) {
        0 -> customerLabel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerLabel", "customerLabel", reader)
        1 -> proceedBtnText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        2 -> schemeHeaderLabel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("schemeHeaderLabel", "schemeHeaderLabel", reader)
        // An empty array gives an empty list and is accepted; only null or a missing key fails.
        3 -> widgets = widgetsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload without schemeHeaderLabel is read to its end and then throws here,
    // naming that property.
    return SchemeScreen(
        customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel",
            "customerLabel", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader),
        schemeHeaderLabel = schemeHeaderLabel ?: throw
            Util.missingProperty("schemeHeaderLabel", "schemeHeaderLabel", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SchemeScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in this fixed order whatever order they were read in.
    writer.beginObject()
    writer.name("customerLabel")
    stringAdapter.toJson(writer, value_.customerLabel)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.name("schemeHeaderLabel")
    stringAdapter.toJson(writer, value_.schemeHeaderLabel)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }

  /**
   * 62 is 21 characters of prefix plus 40 of the type name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SchemeScreen").append(')')
  }
}
