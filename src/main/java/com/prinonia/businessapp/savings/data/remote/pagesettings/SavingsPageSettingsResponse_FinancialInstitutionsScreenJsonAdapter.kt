/*
 * Converts a JSON object to a SavingsPageSettingsResponse.FinancialInstitutionsScreen and back,
 * with eight required fields: six strings, one Instalment object and one Term object. fromJson
 * reads keys in any order into nullable locals. Only after the closing brace does it check that
 * every field arrived and build the object. toJson writes the same eight keys in a fixed order.
 * The field adapters are resolved once from the Moshi instance passed to the constructor and
 * reused on every call.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_FinancialInstitutionsScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen>() {
  /**
   * The position of each name is the number that selectName returns, running from 0 for
   * customerLabel to 7 for emptyViewText. Adding or reordering a name therefore means renumbering
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerLabel", "instalment",
      "interestFormat", "term", "listHeaderLabel", "mostPopularLabel", "totalPayoutLabel",
      "emptyViewText")

  /**
   * One String adapter serves all six string fields. The last argument only names a field for
   * error text, so customerLabel here does not limit the adapter to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerLabel")

  /**
   * Nested values are read and written by whatever adapter Moshi resolves for Instalment, so
   * changes to that object's JSON shape belong there.
   */
  private val instalmentAdapter:
      JsonAdapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment> =
      moshi.adapter(SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment::class.java,
      emptySet(), "instalment")

  private val termAdapter:
      JsonAdapter<SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term> =
      moshi.adapter(SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term::class.java,
      emptySet(), "term")

  override fun fromJson(reader: JsonReader): SavingsPageSettingsResponse.FinancialInstitutionsScreen {
    var customerLabel: String? = null
    var instalment:
        SavingsPageSettingsResponse.FinancialInstitutionsScreen.Instalment? = null
    var interestFormat: String? = null
    var term:
        SavingsPageSettingsResponse.FinancialInstitutionsScreen.Term? = null
    var listHeaderLabel: String? = null
    var mostPopularLabel: String? = null
    var totalPayoutLabel: String? = null
    var emptyViewText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once through unexpectedNull. An absent
        // key is caught later, after the loop. If a key repeats, each branch reassigns its local,
        // so the last value wins.
        0 -> customerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLabel",
            "customerLabel", reader)
        1 -> instalment = instalmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instalment",
            "instalment", reader)
        2 -> interestFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interestFormat",
            "interestFormat", reader)
        3 -> term = termAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
        4 -> listHeaderLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listHeaderLabel",
            "listHeaderLabel", reader)
        5 -> mostPopularLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mostPopularLabel",
            "mostPopularLabel", reader)
        6 -> totalPayoutLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPayoutLabel",
            "totalPayoutLabel", reader)
        7 -> emptyViewText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emptyViewText",
            "emptyViewText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped, or the next pass of the loop would sit on
          // a value instead of a key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned correctly for any enclosing adapter
    // that reads this object as a nested value.
    reader.endObject()
    // For example, {"customerLabel":"a"} alone fails at instalment, because that is the first
    // absent argument in the order written.
    return SavingsPageSettingsResponse.FinancialInstitutionsScreen(
        customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel",
            "customerLabel", reader),
        instalment = instalment ?: throw Util.missingProperty("instalment", "instalment", reader),
        interestFormat = interestFormat ?: throw Util.missingProperty("interestFormat",
            "interestFormat", reader),
        term = term ?: throw Util.missingProperty("term", "term", reader),
        listHeaderLabel = listHeaderLabel ?: throw Util.missingProperty("listHeaderLabel",
            "listHeaderLabel", reader),
        mostPopularLabel = mostPopularLabel ?: throw Util.missingProperty("mostPopularLabel",
            "mostPopularLabel", reader),
        totalPayoutLabel = totalPayoutLabel ?: throw Util.missingProperty("totalPayoutLabel",
            "totalPayoutLabel", reader),
        emptyViewText = emptyViewText ?: throw Util.missingProperty("emptyViewText", "emptyViewText",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.FinancialInstitutionsScreen?) {
    // A null value throws here. Callers that may pass null must wrap this adapter, as the message
    // says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerLabel")
    stringAdapter.toJson(writer, value_.customerLabel)
    writer.name("instalment")
    instalmentAdapter.toJson(writer, value_.instalment)
    writer.name("interestFormat")
    stringAdapter.toJson(writer, value_.interestFormat)
    writer.name("term")
    termAdapter.toJson(writer, value_.term)
    writer.name("listHeaderLabel")
    stringAdapter.toJson(writer, value_.listHeaderLabel)
    writer.name("mostPopularLabel")
    stringAdapter.toJson(writer, value_.mostPopularLabel)
    writer.name("totalPayoutLabel")
    stringAdapter.toJson(writer, value_.totalPayoutLabel)
    writer.name("emptyViewText")
    stringAdapter.toJson(writer, value_.emptyViewText)
    writer.endObject()
  }

  /**
   * The capacity 77 is the exact length of the result: 21 characters for the prefix, 55 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.FinancialInstitutionsScreen").append(')') }
}
