/*
 * Reads and writes the service details object, which has two required string keys, label and
 * detail, and is used by the campaign adapter for its serviceDetails field. fromJson collects the
 * keys in any order, skips unknown ones and builds the object after the closing brace, and toJson
 * writes label then detail.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CampaignResponse_Campaign_ServiceDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CampaignResponse.Campaign.ServiceDetails>() {
  /**
   * selectName returns 0 for label and 1 for detail, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  public override fun fromJson(reader: JsonReader):
      CampaignResponse.Campaign.ServiceDetails {
    var label: String? = null
    var detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
            "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the value as well as the name keeps the reader on the next key even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"label":"A"} reads without error but throws here for the missing detail;
    // {"label":"A","detail":null} throws earlier, while that value is read.
    return CampaignResponse.Campaign.ServiceDetails(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: CampaignResponse.Campaign.ServiceDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  /**
   * 62 is exactly the result length: 21 for "GeneratedJsonAdapter(", 40 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CampaignResponse.Campaign.ServiceDetails")
      .append(')') }
}
