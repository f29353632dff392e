/*
 * Converts an Information entry to and from a JSON object with keys "displayOrder", "id", "label",
 * "valueKey" and "colSpan". The first four are required and non-null, while "colSpan" may be
 * absent or null. Three child adapters are fetched once: a primitive Int adapter, a String adapter
 * shared by three keys, and a boxed Int adapter for colSpan. fromJson collects values into locals
 * and checks the required ones after the object closes, and toJson writes the keys in the same
 * order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsPageSettingsResponse_SavingsSummaryScreen_ProductDetails_InformationJsonAdapter(moshi: Moshi)
    : JsonAdapter<SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder", "id", "label",
      "valueKey", "colSpan")

  /**
   * Uses the primitive Int type, while colSpan below uses the boxed type so its adapter can yield
   * null.
   */
  private val displayOrderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  /**
   * One String adapter serves id, label and valueKey; "id" is only the property name passed to
   * Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val colSpanAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "colSpan")

  override fun fromJson(reader: JsonReader):
      SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information {
    var displayOrder: Int? = null
    var id: String? = null
    var label: String? = null
    var valueKey: String? = null
    var colSpan: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayOrder = displayOrderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        3 -> valueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueKey",
            "valueKey", reader)
        // colSpan has no null check, so a JSON null and a missing key both leave it null, and it
        // is passed on as is.
        4 -> colSpan = colSpanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"displayOrder":1,"id":"a","label":"b","valueKey":"c"} yields colSpan null.
    // Dropping "label" from that input throws a missing-property error naming label.
    return SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader),
        colSpan = colSpan
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayOrder")
    displayOrderAdapter.toJson(writer, value_.displayOrder)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("valueKey")
    stringAdapter.toJson(writer, value_.valueKey)
    // A null colSpan goes to the boxed adapter as a JSON null, and the writer's null handling
    // decides whether the key appears.
    writer.name("colSpan")
    colSpanAdapter.toJson(writer, value_.colSpan)
    writer.endObject()
  }

  override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(").append("SavingsPageSettingsResponse.SavingsSummaryScreen.ProductDetails.Information").append(')') }
}
