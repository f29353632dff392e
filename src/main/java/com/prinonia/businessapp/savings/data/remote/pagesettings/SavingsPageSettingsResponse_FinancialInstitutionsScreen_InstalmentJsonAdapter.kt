/*
 * Converts a FinancialInstitutionsScreen.Instalment to and from a JSON object with three required
 * string fields. fromJson collects each field by its option index and skips unknown keys. It
 * rejects a null value as soon as it is read, and a missing key only after the whole object is
 * consumed. toJson always writes all three keys in option order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_FinancialInstitutionsScreen_InstalmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment>() {
  /**
   * selectName maps amountValueKey to 0, labelFormat to 1 and labelValueKey to 2. These indices
   * must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amountValueKey", "labelFormat",
      "labelValueKey")

  /**
   * This adapter is shared by all three fields. The field name passed here only feeds error text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amountValueKey")

  override fun fromJson(reader: JsonReader):
      SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment {
    var amountValueKey: String? = null
    var labelFormat: String? = null
    var labelValueKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately, and a repeated key overwrites the earlier value.
        0 -> amountValueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountValueKey",
            "amountValueKey", reader)
        1 -> labelFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelFormat",
            "labelFormat", reader)
        2 -> labelValueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelValueKey",
            "labelValueKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence checks come after the closing brace, so keys may arrive in any order. With
    // {"labelFormat":"x"}, the error names amountValueKey.
    reader.endObject()
    return SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment(
        amountValueKey = amountValueKey ?: throw Util.missingProperty("amountValueKey",
            "amountValueKey", reader),
        labelFormat = labelFormat ?: throw Util.missingProperty("labelFormat", "labelFormat", reader),
        labelValueKey = labelValueKey ?: throw Util.missingProperty("labelValueKey", "labelValueKey",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amountValueKey")
    stringAdapter.toJson(writer, value_.amountValueKey)
    writer.name("labelFormat")
    stringAdapter.toJson(writer, value_.labelFormat)
    writer.name("labelValueKey")
    stringAdapter.toJson(writer, value_.labelValueKey)
    writer.endObject()
  }

  /**
   * The capacity 88 equals the result length: 21 for the prefix, 66 for the type name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment").append(')') }
}
