/*
 * Converts an InterestRateLabel to and from a JSON object holding two required, non-null strings,
 * "format" and "valueKey". fromJson reads both through one shared String adapter and skips any
 * other key together with its value. It throws after the object closes if either key is missing,
 * and toJson writes both keys in that order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_SavingsSummaryScreen_ProductDetails_InterestRateLabelJsonAdapter(
    moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel>() {
  /**
   * Index 0 maps to format and 1 to valueKey in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "valueKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "format")

  override fun fromJson(reader: JsonReader):
      SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel {
    var format: String? = null
    var valueKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, before the missing-property check is ever reached.
        0 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
            "format", reader)
        1 -> valueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueKey",
            "valueKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"format":"x","valueKey":"y","extra":1} gives format x and valueKey y, with extra
    // skipped. Input {"format":"x"} throws naming valueKey.
    return SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel(
        format = format ?: throw Util.missingProperty("format", "format", reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel?) {
    // Null input is refused; nullSafe is the wrapper for nullable writes.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.name("valueKey")
    stringAdapter.toJson(writer, value_.valueKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(103) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.InterestRateLabel").append(')') }
}
