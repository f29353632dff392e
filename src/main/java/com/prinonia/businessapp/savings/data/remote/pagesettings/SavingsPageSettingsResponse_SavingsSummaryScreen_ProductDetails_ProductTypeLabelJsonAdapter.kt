/*
 * Converts a ProductTypeLabel to and from a JSON object with the same two required string keys,
 * "format" and "valueKey". fromJson reads both with a single String adapter, ignores unknown keys,
 * and builds the result only once the object has closed, so a missing key fails after the whole
 * object is read. toJson writes format then valueKey.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_SavingsSummaryScreen_ProductDetails_ProductTypeLabelJsonAdapter(
    moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel>() {
  /**
   * selectName returns 0 for "format", 1 for "valueKey" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "valueKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "format")

  override fun fromJson(reader: JsonReader):
      SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel {
    var format: String? = null
    var valueKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
            "format", reader)
        // A null valueKey fails immediately; a repeated key keeps only its last value.
        1 -> valueKey = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("valueKey", "valueKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"valueKey":"v"} reads fine through the loop but throws here naming format, since
    // format is checked first.
    return SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel(
        format = format ?: throw Util.missingProperty("format", "format", reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel?) {
    // Writing null is refused here rather than emitting a JSON null.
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

  override fun toString(): String = buildString(102) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.ProductTypeLabel").append(')') }
}
