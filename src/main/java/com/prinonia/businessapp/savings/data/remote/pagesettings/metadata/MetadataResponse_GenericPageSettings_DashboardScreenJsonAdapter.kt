/*
 * Converts the dashboard screen settings, a required list of filters plus six required strings, to
 * and from MetadataResponse.GenericPageSettings.DashboardScreen. fromJson reads keys in any order
 * into nullable locals, hands the filter array to a list adapter (which uses the Filter adapter
 * for each element) and fails if any field is null or never appears. toJson writes the seven keys
 * in a fixed order, with the filters first.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_DashboardScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.DashboardScreen>() {
  /**
   * The index of each name here (filters 0 through emptyViewText 6) must match the branch numbers
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "title",
      "requestDateFormat", "requestIdFormat", "statusFormat", "commissionFormat",
      "emptyViewText")

  /**
   * Types.newParameterizedType builds the List<Filter> type, so moshi returns a list adapter that
   * delegates each array element to the Filter adapter; an empty array is accepted and gives an
   * empty list.
   */
  private val filtersAdapter: JsonAdapter<List<MetadataResponse.GenericPageSettings.DashboardScreen.Filter>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      MetadataResponse.GenericPageSettings.DashboardScreen.Filter::class.java), setOf(),
      "filters")

  /**
   * This one adapter is shared by all six string fields; the "title" name only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.DashboardScreen {
    // Every field is required, and a local still null after the loop produces a missing-property
    // error.
    var filters: List<MetadataResponse.GenericPageSettings.DashboardScreen.Filter>?
        = null
    var title: String? = null
    var requestDateFormat: String? = null
    var requestIdFormat: String? = null
    var statusFormat: String? = null
    var commissionFormat: String? = null
    var emptyViewText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the whole list is rejected here, while null elements inside it are
          // left to the list and Filter adapters.
          filters = filtersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("filters", "filters", reader)
        }
        1 -> {
          // A repeated key overwrites the earlier value, so the last title in the object wins.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          requestDateFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestDateFormat", "requestDateFormat", reader)
        }
        3 -> {
          requestIdFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestIdFormat", "requestIdFormat", reader)
        }
        4 -> {
          statusFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("statusFormat", "statusFormat", reader)
        }
        5 -> {
          commissionFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commissionFormat", "commissionFormat", reader)
        }
        6 -> {
          emptyViewText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emptyViewText", "emptyViewText", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next key; skipValue also steps
          // over nested objects or arrays under unknown keys.
          reader.skipValue()
        }
      }
    }
    // All fields are checked after the object is closed, so key order in the input does not
    // matter.
    reader.endObject()
    // The checks run in argument order, so an object with only title and emptyViewText reports
    // filters as missing first.
    return MetadataResponse.GenericPageSettings.DashboardScreen(filters ?: throw
        Util.missingProperty("filters", "filters", reader), title ?:
        throw Util.missingProperty("title", "title", reader),
        requestDateFormat ?: throw Util.missingProperty("requestDateFormat",
        "requestDateFormat", reader),
        requestIdFormat ?: throw Util.missingProperty("requestIdFormat",
        "requestIdFormat", reader),
        statusFormat ?: throw Util.missingProperty("statusFormat",
        "statusFormat", reader),
        commissionFormat ?: throw Util.missingProperty("commissionFormat",
        "commissionFormat", reader),
        emptyViewText ?: throw Util.missingProperty("emptyViewText", "emptyViewText", reader)
        )
  }

  override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.DashboardScreen?): Unit {
    // A null DashboardScreen cannot be written directly; wrapping the adapter with nullSafe()
    // writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in this fixed order no matter how the input was ordered.
    writer.beginObject()
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("requestDateFormat")
    stringAdapter.toJson(writer, value_.requestDateFormat)
    writer.name("requestIdFormat")
    stringAdapter.toJson(writer, value_.requestIdFormat)
    writer.name("statusFormat")
    stringAdapter.toJson(writer, value_.statusFormat)
    writer.name("commissionFormat")
    stringAdapter.toJson(writer, value_.commissionFormat)
    writer.name("emptyViewText")
    stringAdapter.toJson(writer, value_.emptyViewText)
    writer.endObject()
  }

  /**
   * 74 equals 21 for the prefix, 52 for "MetadataResponse.GenericPageSettings.DashboardScreen" and
   * 1 for ')'.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.DashboardScreen").append(')') }
}
