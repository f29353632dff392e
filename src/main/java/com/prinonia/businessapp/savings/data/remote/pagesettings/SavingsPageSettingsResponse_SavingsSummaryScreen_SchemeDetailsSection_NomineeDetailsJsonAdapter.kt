/*
 * Converts a nominee details object between JSON and NomineeDetails: a label string and a list of
 * InfoDetails, each read by its own adapter obtained from Moshi. The list is stored under the JSON
 * key nomineeInfo but fills the infoDetailsList property, and reading and writing both keep that
 * mapping. Both fields are required and non-null.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.prinonia.businessapp.savings.data.remote.dto.InfoDetails
import com.prinonia.businessapp.savings.data.remote.pagesettings.SavingsPageSettingsResponse.SavingsSummaryScreen.SchemeDetailsSection.NomineeDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsResponse_SavingsSummaryScreen_SchemeDetailsSection_NomineeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<NomineeDetails>() {
  /**
   * Index 0 matches nomineeInfoLabel and index 1 matches nomineeInfo, in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nomineeInfoLabel",
      "nomineeInfo")

  private val nomineeInfoLabelAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "nomineeInfoLabel")

  private val infoDetailsListAdapter: JsonAdapter<List<InfoDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InfoDetails::class.java),
      emptySet(), "infoDetailsList")

  override fun fromJson(reader: JsonReader): NomineeDetails {
    reader.beginObject()
    var nomineeInfoLabel: String? = null
    var infoDetailsList: List<InfoDetails>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nomineeInfoLabel = nomineeInfoLabelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nomineeInfoLabel", "nomineeInfoLabel", reader)
        // The error names both the property infoDetailsList and the key nomineeInfo, so for
        // {"nomineeInfo":null} the message points at the key that was actually sent.
        1 -> infoDetailsList = infoDetailsListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("infoDetailsList", "nomineeInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that holds only nomineeInfoLabel is read in full and then throws here for
    // infoDetailsList.
    return NomineeDetails(
        nomineeInfoLabel = nomineeInfoLabel ?: throw
            Util.missingProperty("nomineeInfoLabel", "nomineeInfoLabel", reader),
        infoDetailsList = infoDetailsList ?: throw Util.missingProperty("infoDetailsList",
            "nomineeInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NomineeDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nomineeInfoLabel")
    nomineeInfoLabelAdapter.toJson(writer, value_.nomineeInfoLabel)
    // The list is written under nomineeInfo rather than the property name, so whatever toJson
    // writes reads back through fromJson.
    writer.name("nomineeInfo")
    infoDetailsListAdapter.toJson(writer, value_.infoDetailsList)
    writer.endObject()
  }

  /**
   * 106 is 21 characters of prefix plus 84 of the nested type name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(106) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.SchemeDetailsSection.NomineeDetails").append(')')
  }
}
