/*
 * Converts the dashboard SummaryHeader settings between JSON and the model using Moshi: one
 * required integer, reportPeriod, and three required strings. fromJson gathers values into
 * nullable locals while it scans the object and skips unknown names. It rejects a present null as
 * soon as it is read and a missing name only after endObject. toJson emits all four names in a
 * fixed order, using the same two adapters.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponse_GenericPageSettings_DashboardScreen_SummaryHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader>() {
  /**
   * Each index in this table selects a when branch in fromJson; for example, reportPeriod is 0 and
   * goes to intAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportPeriod", "countTitle",
      "countFormat", "commissionFormat")

  /**
   * reportPeriod is a non-null Int, so a JSON value that the int adapter cannot read as an Int,
   * such as 1.5, makes fromJson throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reportPeriod")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countTitle")

  /**
   * 88 = 21 for "GeneratedJsonAdapter(" + 66 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader").append(')') }

  public override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader {
    reader.beginObject()
    var reportPeriod: Int? = null
    var countTitle: String? = null
    var countFormat: String? = null
    var commissionFormat: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The int adapter returns a boxed Int, so a JSON null still reaches the elvis here and
        // throws unexpectedNull.
        0 -> reportPeriod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportPeriod",
            "reportPeriod", reader)
        1 -> countTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countTitle",
            "countTitle", reader)
        2 -> countFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countFormat",
            "countFormat", reader)
        3 -> commissionFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commissionFormat",
            "commissionFormat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unmatched name and its value keeps the reader lined up on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor runs only after every property has a value, so a partly filled SummaryHeader
    // is never built.
    return MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader(reportPeriod =
        reportPeriod ?: throw Util.missingProperty("reportPeriod", "reportPeriod", reader),
        countTitle = countTitle ?: throw Util.missingProperty("countTitle", "countTitle", reader),
        countFormat = countFormat ?: throw Util.missingProperty("countFormat", "countFormat",
            reader), commissionFormat = commissionFormat ?:
            throw Util.missingProperty("commissionFormat", "commissionFormat", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.DashboardScreen.SummaryHeader?) {
    // A null argument throws instead of producing JSON null, unless the adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportPeriod")
    intAdapter.toJson(writer, value_.reportPeriod)
    writer.name("countTitle")
    stringAdapter.toJson(writer, value_.countTitle)
    writer.name("countFormat")
    stringAdapter.toJson(writer, value_.countFormat)
    writer.name("commissionFormat")
    stringAdapter.toJson(writer, value_.commissionFormat)
    writer.endObject()
  }
}
