/*
 * Reads and writes CampaignResponse.Campaign.Target as a JSON object with five required fields.
 * fromJson matches each name against the options table and decodes its value with the shared
 * String, Double or Int adapter. It skips names it does not know, and it builds the Target only
 * after all five fields have been seen. toJson always writes the five names in one fixed order.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignResponse_Campaign_TargetJsonAdapter(moshi: Moshi) :
  JsonAdapter<CampaignResponse.Campaign.Target>() {
  /**
   * The order of these names sets the indexes 0 to 4 that selectName returns, so reordering them
   * breaks the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetToReach", "label",
      "targetType", "incentiveAmount", "displayOrder")

  /**
   * This one String adapter decodes and encodes targetToReach, label and targetType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetToReach")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "incentiveAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "displayOrder")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CampaignResponse.Campaign.Target").append(')')
      }


  override fun fromJson(reader: JsonReader): CampaignResponse.Campaign.Target {
    var targetToReach: String? = null
    var label: String? = null
    var targetType: String? = null
    var incentiveAmount: Double? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is decoded twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once instead of leaving the field unset.
        0 -> targetToReach = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetToReach",
            "targetToReach", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
            "targetType", reader)
        3 -> incentiveAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incentiveAmount",
            "incentiveAmount", reader)
        4 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here; for example, an object with only four of the keys
    // fails on the missing one.
    return CampaignResponse.Campaign.Target(
        targetToReach = targetToReach ?: throw Util.missingProperty("targetToReach",
            "targetToReach", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
        incentiveAmount = incentiveAmount ?: throw Util.missingProperty("incentiveAmount",
            "incentiveAmount", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CampaignResponse.Campaign.Target?) {
    // This adapter accepts no null Target, so callers must wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetToReach")
    stringAdapter.toJson(writer, value_.targetToReach)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("targetType")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("incentiveAmount")
    doubleAdapter.toJson(writer, value_.incentiveAmount)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.endObject()
  }
}
