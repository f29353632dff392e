/*
 * Converts the savings-type screen settings between JSON and
 * MetadataResponse.GenericPageSettings.SavingsTypeScreen with Moshi's streaming reader and writer.
 * Reading fills one local per field, skips unknown keys and builds the object after the closing
 * brace. Writing emits both fields in a fixed order, and one string adapter serves both fields.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MetadataResponse_GenericPageSettings_SavingsTypeScreenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataResponse.GenericPageSettings.SavingsTypeScreen>() {
  /**
   * selectName returns an index into this table, which drives the when in fromJson: 0 fills
   * listHeaderLabel and 1 fills customerLabel, so reordering these names changes which field each
   * key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listHeaderLabel",
      "customerLabel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "listHeaderLabel")

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.SavingsTypeScreen").append(')')
  }

  override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings.SavingsTypeScreen {
    var listHeaderLabel: String? = null
    var customerLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each branch simply reassigns its
      // local.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, before the missing-property check runs.
          listHeaderLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listHeaderLabel", "listHeaderLabel", reader)
        }
        1 -> {
          customerLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLabel", "customerLabel", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so this throws; for example, {"listHeaderLabel":"A"}
    // fails on customerLabel.
    return MetadataResponse.GenericPageSettings.SavingsTypeScreen(
        listHeaderLabel = listHeaderLabel ?: throw Util.missingProperty("listHeaderLabel", "listHeaderLabel", reader),
        customerLabel = customerLabel ?: throw Util.missingProperty("customerLabel", "customerLabel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MetadataResponse.GenericPageSettings.SavingsTypeScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listHeaderLabel")
    stringAdapter.toJson(writer, value_.listHeaderLabel)
    writer.name("customerLabel")
    stringAdapter.toJson(writer, value_.customerLabel)
    writer.endObject()
  }
}
