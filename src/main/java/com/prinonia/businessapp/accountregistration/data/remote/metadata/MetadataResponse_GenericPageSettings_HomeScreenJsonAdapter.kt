/*
 * Converts the HomeScreen settings to and from JSON with Moshi. The nested report object is passed
 * to the adapter that moshi supplies for Report, and serviceHeaderLabel is passed to a String
 * adapter. Both properties are required and non-null, and unknown names are skipped.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponse_GenericPageSettings_HomeScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("report", "serviceHeaderLabel")

  /**
   * The Report adapter is looked up once when this adapter is built, and it parses the whole
   * nested object when fromJson reaches "report".
   */
  private val reportAdapter: JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Report> =
      moshi.adapter(MetadataResponse.GenericPageSettings.HomeScreen.Report::class.java, emptySet(),
      "report")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceHeaderLabel")

  /**
   * 69 = 21 for "GeneratedJsonAdapter(" + 47 for the type name + 1 for ')'.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.HomeScreen").append(')') }

  public override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.HomeScreen {
    reader.beginObject()
    var report: MetadataResponse.GenericPageSettings.HomeScreen.Report? = null
    var serviceHeaderLabel: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "report": null entry throws here; any failure inside the nested object comes from
        // reportAdapter itself.
        0 -> report = reportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report", "report",
            reader)
        1 -> serviceHeaderLabel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceHeaderLabel", "serviceHeaderLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "report" or "serviceHeaderLabel" throws missingProperty only after the whole
    // object has been read.
    return MetadataResponse.GenericPageSettings.HomeScreen(report = report ?:
        throw Util.missingProperty("report", "report", reader), serviceHeaderLabel = serviceHeaderLabel ?:
        throw Util.missingProperty("serviceHeaderLabel", "serviceHeaderLabel", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.HomeScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("report")
    // The nested Report is written by reportAdapter, which also emits that object's braces,
    // between this adapter's beginObject and endObject.
    reportAdapter.toJson(writer, value_.report)
    writer.name("serviceHeaderLabel")
    stringAdapter.toJson(writer, value_.serviceHeaderLabel)
    writer.endObject()
  }
}
