/*
 * Converts one dashboard filter entry, an integer order plus two strings, to and from
 * MetadataResponse.GenericPageSettings.DashboardScreen.Filter. The dashboard screen's list adapter
 * uses it for each element of the filters array. All three fields are required and may not be JSON
 * null; unknown keys are skipped and output keys follow a fixed order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_DashboardScreen_FilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen.Filter>() {
  /**
   * selectName returns 0 for displayOrder, 1 for displayName and 2 for status, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder",
      "displayName", "status")

  /**
   * Int::class.java is the primitive int type, so this adapter reads with nextInt, which fails on
   * fractional values or numbers outside the Int range.
   */
  private val integerAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, setOf(), "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "displayName")

  override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.DashboardScreen.Filter {
    // The nullable Int lets "not yet seen" be told apart from an actual order of 0.
    var displayOrder: Int? = null
    var displayName: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null displayOrder is rejected here instead of defaulting to 0.
          displayOrder =
              integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        }
        1 -> {
          displayName =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing fields are checked only once the whole object has been read; for example,
    // {"displayName":"x","status":"y"} fails on displayOrder.
    reader.endObject()
    return MetadataResponse.GenericPageSettings.DashboardScreen.Filter(
        displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        status ?: throw Util.missingProperty("status", "status", reader)
        )
  }

  override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.DashboardScreen.Filter?): Unit {
    // A null entry cannot be written by this adapter unless it is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // displayOrder is written as a JSON number and the other two as strings, always in this order.
    writer.beginObject()
    writer.name("displayOrder")
    integerAdapter.toJson(writer, value_.displayOrder)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 81 equals 21 for the prefix, 59 for the nested Filter type name and 1 for ')'.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.DashboardScreen.Filter").append(')') }
}
