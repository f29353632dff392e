/*
 * Reads and writes the sample object inside Srn as PageSettingsResponse.SrnInputScreen.Srn.Sample,
 * with two required strings, label and imageUrl. The reader matches each key to an index, skips
 * unknown keys, and requires both values to be non-null. toJson writes label first, then imageUrl.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SrnInputScreen_Srn_SampleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageSettingsResponse.SrnInputScreen.Srn.Sample>() {
  /**
   * The order here gives label index 0 and imageUrl index 1. The when branches below use those
   * indexes.
   */
  private val options: Options = Options.of("label", "imageUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  public override fun fromJson(reader: JsonReader):
      PageSettingsResponse.SrnInputScreen.Srn.Sample {
    var label: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        1 -> {
          // imageUrl is kept as whatever string the JSON holds; no format check is made here.
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared by the time the object ends. Otherwise label is reported before
    // imageUrl.
    return PageSettingsResponse.SrnInputScreen.Srn.Sample(
      label = label ?: throw Util.missingProperty("label", "label", reader),
      imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: PageSettingsResponse.SrnInputScreen.Srn.Sample?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * 68 counts the 21-character prefix, the 46-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SrnInputScreen.Srn.Sample")
      append(')')
    }
}
