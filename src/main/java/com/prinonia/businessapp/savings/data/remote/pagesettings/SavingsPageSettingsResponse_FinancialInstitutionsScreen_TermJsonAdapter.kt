/*
 * Converts a FinancialInstitutionsScreen.Term to and from a JSON object with two required string
 * fields, format and valueKey. fromJson fills them by option index and skips unknown keys. It
 * checks presence only after the object closes. toJson writes both keys in the same order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_FinancialInstitutionsScreen_TermJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term>() {
  /**
   * Index 0 is format and index 1 is valueKey, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "valueKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "format")

  override fun fromJson(reader: JsonReader):
      SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term {
    var format: String? = null
    var valueKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here. An absent key fails below, after endObject.
        0 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
            reader)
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
    // An empty object {} fails on format, the first argument checked.
    return SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term(
        format = format ?: throw Util.missingProperty("format", "format", reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term?) {
    // Null input throws instead of producing JSON null.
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

  /**
   * 82 is the exact output length: 21 for the prefix, 60 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term").append(')') }
}
