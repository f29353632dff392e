/*
 * Converts the RegistrationTypeScreen settings, whose single required string listHeaderLabel is
 * matched by name, to and from JSON with Moshi, skipping any other names.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponse_GenericPageSettings_RegistrationTypeScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse.GenericPageSettings.RegistrationTypeScreen>() {
  /**
   * A one-entry table, so selectName returns 0 for "listHeaderLabel" and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listHeaderLabel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listHeaderLabel")

  /**
   * 81 = 21 for "GeneratedJsonAdapter(" + 59 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.RegistrationTypeScreen").append(')') }

  public override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.RegistrationTypeScreen {
    reader.beginObject()
    var listHeaderLabel: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws; a repeated name keeps its last value.
        0 -> listHeaderLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listHeaderLabel",
            "listHeaderLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with a null listHeaderLabel and throws
    // missingProperty.
    return MetadataResponse.GenericPageSettings.RegistrationTypeScreen(listHeaderLabel =
        listHeaderLabel ?: throw Util.missingProperty("listHeaderLabel", "listHeaderLabel", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.RegistrationTypeScreen?) {
    // Null is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listHeaderLabel")
    stringAdapter.toJson(writer, value_.listHeaderLabel)
    writer.endObject()
  }
}
