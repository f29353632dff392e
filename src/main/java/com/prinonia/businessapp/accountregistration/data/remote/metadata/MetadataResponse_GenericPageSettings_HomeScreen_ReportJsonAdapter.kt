/*
 * Converts the home screen Report labels to and from JSON with Moshi, where all four properties
 * are required strings. fromJson fills nullable locals as it meets matching names in any order and
 * discards unknown names with their values. After endObject it throws for any name that never
 * appeared and otherwise builds the Report. toJson writes the four names in the order of the
 * options table, all through the single String adapter.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponse_GenericPageSettings_HomeScreen_ReportJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Report>() {
  /**
   * The position of each name is the index that selectName returns; "totalCommissionLabel" is 3,
   * for example.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dailyPerformanceLabel",
      "reportBtnText", "totalSubmissionCountLabel", "totalCommissionLabel")

  /**
   * All four labels share this single String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dailyPerformanceLabel")

  /**
   * 76 = 21 for "GeneratedJsonAdapter(" + 54 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.HomeScreen.Report").append(')') }

  public override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.HomeScreen.Report {
    reader.beginObject()
    var dailyPerformanceLabel: String? = null
    var reportBtnText: String? = null
    var totalSubmissionCountLabel: String? = null
    var totalCommissionLabel: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty string is accepted; only a JSON null, or no entry at all, fails for a label.
        0 -> dailyPerformanceLabel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dailyPerformanceLabel", "dailyPerformanceLabel", reader)
        1 -> reportBtnText = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportBtnText", "reportBtnText", reader)
        2 -> totalSubmissionCountLabel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalSubmissionCountLabel", "totalSubmissionCountLabel",
            reader)
        3 -> totalCommissionLabel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalCommissionLabel", "totalCommissionLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name is skipped with its whole value, even when that value is a nested
          // object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If an input holds only dailyPerformanceLabel, the exception names reportBtnText, the first
    // absent property in this order.
    return MetadataResponse.GenericPageSettings.HomeScreen.Report(dailyPerformanceLabel =
        dailyPerformanceLabel ?: throw Util.missingProperty("dailyPerformanceLabel",
            "dailyPerformanceLabel", reader), reportBtnText = reportBtnText ?:
        throw Util.missingProperty("reportBtnText", "reportBtnText", reader),
        totalSubmissionCountLabel = totalSubmissionCountLabel ?:
            throw Util.missingProperty("totalSubmissionCountLabel", "totalSubmissionCountLabel",
            reader), totalCommissionLabel = totalCommissionLabel ?:
            throw Util.missingProperty("totalCommissionLabel", "totalCommissionLabel", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.HomeScreen.Report?) {
    // A null value throws, so writing nullable values needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyPerformanceLabel")
    stringAdapter.toJson(writer, value_.dailyPerformanceLabel)
    writer.name("reportBtnText")
    stringAdapter.toJson(writer, value_.reportBtnText)
    writer.name("totalSubmissionCountLabel")
    stringAdapter.toJson(writer, value_.totalSubmissionCountLabel)
    writer.name("totalCommissionLabel")
    stringAdapter.toJson(writer, value_.totalCommissionLabel)
    writer.endObject()
  }
}
