/*
 * Reads and writes a single tag object with a required string name and a required integer
 * displayOrder. The campaign adapter's tag list adapter gets this type's adapter from Moshi to
 * decode each element of the tags array. Unknown keys are skipped, and toJson always writes name
 * before displayOrder.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CampaignResponse_Campaign_TagJsonAdapter(moshi: Moshi) :
        JsonAdapter<CampaignResponse.Campaign.Tag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The elvis after each read turns a JSON null displayOrder into an error rather than a default
   * of zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "displayOrder")

  /**
   * Example: {"name":"x","displayOrder":2,"color":"red"} yields Tag(name = "x", displayOrder = 2),
   * with color skipped; {"name":"x"} reads fully and then throws because displayOrder is missing.
   */
  public override fun fromJson(reader: JsonReader): CampaignResponse.Campaign.Tag {
    var name: String? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> displayOrder = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing key is reported once the whole object has
    // been consumed.
    return CampaignResponse.Campaign.Tag(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CampaignResponse.Campaign.Tag?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.endObject()
  }

  /**
   * 51 is exactly the result length: 21 for "GeneratedJsonAdapter(", 29 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CampaignResponse.Campaign.Tag").append(')') }
}
