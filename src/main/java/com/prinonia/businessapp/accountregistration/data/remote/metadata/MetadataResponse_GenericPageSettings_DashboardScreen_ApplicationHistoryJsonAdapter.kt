/*
 * Converts the dashboard ApplicationHistory settings to and from a JSON object with Moshi, where
 * all five properties are required, non-null strings. fromJson reads the object's names in any
 * order, matches each against a fixed options table, reads matched values through one shared
 * String adapter and skips all other names. It checks that every property was seen only after the
 * object closes, then builds the value. toJson writes the same five names in a fixed order through
 * that adapter.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponse_GenericPageSettings_DashboardScreen_ApplicationHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory>() {
  /**
   * selectName returns an index into this table, so the order here must match the when branches in
   * fromJson: "listHeaderLabel" is 0 and "emptyViewText" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listHeaderLabel",
      "searchBoxHintText", "applicationIdFormat", "commissionFormat", "emptyViewText")

  /**
   * One String adapter is fetched once from moshi and reused for all five properties, not only
   * listHeaderLabel.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listHeaderLabel")

  /**
   * The capacity 93 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 71 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(93) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory").append(')') }

  public override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory {
    reader.beginObject()
    var listHeaderLabel: String? = null
    var searchBoxHintText: String? = null
    var applicationIdFormat: String? = null
    var commissionFormat: String? = null
    var emptyViewText: String? = null
    // If a name appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A name that is present with an explicit JSON null fails here with unexpectedNull, before
        // the check for missing names runs.
        0 -> listHeaderLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listHeaderLabel",
            "listHeaderLabel", reader)
        1 -> searchBoxHintText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchBoxHintText",
            "searchBoxHintText", reader)
        2 -> applicationIdFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationIdFormat",
            "applicationIdFormat", reader)
        3 -> commissionFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commissionFormat",
            "commissionFormat", reader)
        4 -> emptyViewText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emptyViewText",
            "emptyViewText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so extra fields, such as "extra":1 next to
          // the five known names, leave parsing unaffected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several names are absent, the exception reports the first one in this argument order,
    // starting with listHeaderLabel.
    return MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory(
        listHeaderLabel = listHeaderLabel ?: throw Util.missingProperty("listHeaderLabel",
            "listHeaderLabel", reader), searchBoxHintText = searchBoxHintText ?:
            throw Util.missingProperty("searchBoxHintText", "searchBoxHintText", reader),
        applicationIdFormat = applicationIdFormat ?: throw Util.missingProperty("applicationIdFormat",
            "applicationIdFormat", reader), commissionFormat = commissionFormat ?:
            throw Util.missingProperty("commissionFormat", "commissionFormat", reader),
        emptyViewText = emptyViewText ?: throw Util.missingProperty("emptyViewText", "emptyViewText",
            reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory?) {
    // A null value is rejected instead of being written as JSON null, so callers that need nulls
    // must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listHeaderLabel")
    stringAdapter.toJson(writer, value_.listHeaderLabel)
    writer.name("searchBoxHintText")
    stringAdapter.toJson(writer, value_.searchBoxHintText)
    writer.name("applicationIdFormat")
    stringAdapter.toJson(writer, value_.applicationIdFormat)
    writer.name("commissionFormat")
    stringAdapter.toJson(writer, value_.commissionFormat)
    writer.name("emptyViewText")
    stringAdapter.toJson(writer, value_.emptyViewText)
    writer.endObject()
  }
}
