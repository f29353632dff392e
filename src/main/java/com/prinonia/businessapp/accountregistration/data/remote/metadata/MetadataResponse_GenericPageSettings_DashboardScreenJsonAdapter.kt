/*
 * Converts DashboardScreen to and from a JSON object with required summary and applicationHistory
 * objects. Both values are handled by adapters looked up from Moshi once, when this adapter is
 * built, and then reused on every call. fromJson accepts keys in any order, ignores unknown keys,
 * and fails on a null or absent value. toJson writes summary, then applicationHistory.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @formatter:off
 * ```
 */
class MetadataResponse_GenericPageSettings_DashboardScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen>() {
  /**
   * selectName returns the position in this list, so 0 selects summary and 1 selects
   * applicationHistory in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("summary",
      "applicationHistory")

  private val summaryAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader>
      = moshi.adapter(MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader::class.java,
      emptySet(), "summary")

  private val applicationHistoryAdapter:
      JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory> =
      moshi.adapter(MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory::class.java,
      emptySet(), "applicationHistory")

  override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.DashboardScreen {
    var summary: MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader? = null
    var applicationHistory:
        MetadataResponse.GenericPageSettings.DashboardScreen.ApplicationHistory? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> summary = summaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        1 -> applicationHistory = applicationHistoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("applicationHistory", "applicationHistory", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array of an unknown key as a whole, so the loop
          // resumes at the next sibling key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input holding only {"summary": {...}}, applicationHistory stays null, and
    // missingProperty is thrown for it here.
    return MetadataResponse.GenericPageSettings.DashboardScreen(
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        applicationHistory = applicationHistory ?:
            throw Util.missingProperty("applicationHistory", "applicationHistory", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataResponse.GenericPageSettings.DashboardScreen?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.name("applicationHistory")
    applicationHistoryAdapter.toJson(writer, value.applicationHistory)
    writer.endObject()
  }

  /**
   * 74 = 21 prefix characters + 52 for the nested type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.DashboardScreen")
      append(')') }
}
