/*
 * Reads and writes the expiration details object, which has two required string keys, dateTime and
 * label, and is what the campaign adapter delegates to for its expirationDetails field. Keys may
 * arrive in any order, unknown keys are skipped, and fromJson returns only when both keys are
 * present and non-null.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CampaignResponse_Campaign_ExpirationDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CampaignResponse.Campaign.ExpirationDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "label")

  /**
   * This String adapter serves both dateTime and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateTime")

  public override fun fromJson(reader: JsonReader):
      CampaignResponse.Campaign.ExpirationDetails {
    // dateTime stays the raw JSON string; no date parsing happens in this adapter.
    var dateTime: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
            "dateTime", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null already threw while reading; an absent key throws here, with dateTime checked
    // before label.
    return CampaignResponse.Campaign.ExpirationDetails(
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: CampaignResponse.Campaign.ExpirationDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    stringAdapter.toJson(writer, value_.dateTime)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  /**
   * 65 is exactly the result length: 21 for "GeneratedJsonAdapter(", 43 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CampaignResponse.Campaign.ExpirationDetails")
      .append(')') }
}
