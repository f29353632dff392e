/*
 * Converts a scheme details section between JSON and SchemeDetailsSection, using one child adapter
 * per field that is fetched from Moshi when the adapter is built. fromJson reads the keys in any
 * order into nullable locals and builds the section only after the whole object has been read, so
 * all three fields must be present and non-null. toJson writes the same three keys back in a fixed
 * order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.prinonia.businessapp.savings.data.remote.dto.InfoDetails
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.SavingsSummaryScreen.SchemeDetailsSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsResponse_SavingsSummaryScreen_SchemeDetailsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeDetailsSection>() {
  /**
   * selectName returns positions in this list, so 0 is headerLabel, 1 nomineeDetails and 2
   * schemeDetails; reordering these strings means reordering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerLabel",
      "nomineeDetails", "schemeDetails")

  private val headerLabelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headerLabel")

  private val nomineeDetailsAdapter: JsonAdapter<SchemeDetailsSection.NomineeDetails> =
      moshi.adapter(SchemeDetailsSection.NomineeDetails::class.java, emptySet(), "nomineeDetails")

  /**
   * List<InfoDetails> cannot be named by a plain Class, so the element type is built with
   * Types.newParameterizedType.
   */
  private val schemeDetailsAdapter: JsonAdapter<List<InfoDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoDetails::class.java),
      emptySet(), "schemeDetails")

  override fun fromJson(reader: JsonReader): SchemeDetailsSection {
    reader.beginObject()
    var headerLabel: String? = null
    var nomineeDetails: SchemeDetailsSection.NomineeDetails? = null
    var schemeDetails: List<InfoDetails>? = null
    while (reader.hasNext()) {
      // If a key repeats, its later value replaces the earlier one. An explicit JSON null throws
      // at once instead of waiting for the missing-property check.
      when (reader.selectName(options)) {
        0 -> headerLabel = headerLabelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("headerLabel", "headerLabel", reader)
        1 -> nomineeDetails = nomineeDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nomineeDetails", "nomineeDetails", reader)
        2 -> schemeDetails = schemeDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("schemeDetails", "schemeDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would land on a
          // value where a name is expected; in {"x":1,"headerLabel":"A",...} both "x" and 1 are
          // dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a payload that never sends schemeDetails fails here with
    // an error naming that property.
    return SchemeDetailsSection(
        headerLabel = headerLabel ?: throw Util.missingProperty("headerLabel", "headerLabel",
            reader),
        nomineeDetails = nomineeDetails ?: throw Util.missingProperty("nomineeDetails",
            "nomineeDetails", reader),
        schemeDetails = schemeDetails ?: throw Util.missingProperty("schemeDetails",
            "schemeDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SchemeDetailsSection?) {
    // A null section cannot be written as JSON null; callers needing that must use the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerLabel")
    headerLabelAdapter.toJson(writer, value_.headerLabel)
    writer.name("nomineeDetails")
    nomineeDetailsAdapter.toJson(writer, value_.nomineeDetails)
    writer.name("schemeDetails")
    schemeDetailsAdapter.toJson(writer, value_.schemeDetails)
    writer.endObject()
  }

  /**
   * The capacity 91 is 21 characters of prefix plus 69 of the type name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(91) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.SchemeDetailsSection").append(')')
  }
}
