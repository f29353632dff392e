/*
 * Converts a campaign JSON object to and from CampaignResponse.Campaign with Moshi, handing the
 * nested expiration details, service details, tag list and target list to adapters obtained from
 * the same Moshi instance. fromJson reads keys in any order into local nullable holders and builds
 * the object only after the whole JSON object is consumed, so a JSON null and an absent key fail
 * at different points. toJson writes all nine keys in one fixed order. The child adapters are
 * looked up once, when this adapter is constructed, and reused on every call.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CampaignResponse_CampaignJsonAdapter(moshi: Moshi) :
        JsonAdapter<CampaignResponse.Campaign>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow the same order; inserting or moving a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "title",
      "status", "aggregateIncentiveAmount", "displayOrder", "expirationDetails", "tags",
      "serviceDetails", "targets")

  /**
   * This one String adapter reads and writes campaignId, title and status alike, not just
   * campaignId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "campaignId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "aggregateIncentiveAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val expirationDetailsAdapter: JsonAdapter<CampaignResponse.Campaign.ExpirationDetails> =
      moshi.adapter(CampaignResponse.Campaign.ExpirationDetails::class.java, emptySet(),
      "expirationDetails")

  /**
   * Types.newParameterizedType builds List<Tag> as a full type, so the returned adapter decodes
   * each array element as a Tag rather than as an untyped value.
   */
  private val tagsAdapter: JsonAdapter<List<CampaignResponse.Campaign.Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CampaignResponse.Campaign.Tag::class.java), emptySet(), "tags")

  private val serviceDetailsAdapter: JsonAdapter<CampaignResponse.Campaign.ServiceDetails> =
      moshi.adapter(CampaignResponse.Campaign.ServiceDetails::class.java, emptySet(),
      "serviceDetails")

  private val targetsAdapter: JsonAdapter<List<CampaignResponse.Campaign.Target>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CampaignResponse.Campaign.Target::class.java), emptySet(), "targets")

  /**
   * Every one of the nine keys must appear with a non-null value or the call throws. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): CampaignResponse.Campaign {
    var campaignId: String? = null
    var title: String? = null
    var status: String? = null
    var aggregateIncentiveAmount: Double? = null
    var displayOrder: Int? = null
    var expirationDetails: CampaignResponse.Campaign.ExpirationDetails? = null
    var tags: List<CampaignResponse.Campaign.Tag>? = null
    var serviceDetails: CampaignResponse.Campaign.ServiceDetails? = null
    var targets: List<CampaignResponse.Campaign.Target>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once through Util.unexpectedNull instead of leaving the holder
        // null. For example, {"campaignId": null} fails on this line, while an object that simply
        // lacks campaignId fails only after endObject.
        0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaignId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> aggregateIncentiveAmount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("aggregateIncentiveAmount",
            "aggregateIncentiveAmount", reader)
        4 -> displayOrder = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        5 -> expirationDetails = expirationDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expirationDetails", "expirationDetails", reader)
        6 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        7 -> serviceDetails = serviceDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceDetails", "serviceDetails", reader)
        8 -> targets = targetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targets",
            "targets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unknown key and skipValue drops its whole
          // value, nested objects and arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before any missing-field check leaves the reader positioned
    // after this object, for example at the next element when a list of campaigns is being read.
    reader.endObject()
    // A holder that is still null here means its key never appeared. The elvis checks run in
    // argument order, so the first absent field in that order is the one reported.
    return CampaignResponse.Campaign(
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        aggregateIncentiveAmount = aggregateIncentiveAmount ?:
            throw Util.missingProperty("aggregateIncentiveAmount",
            "aggregateIncentiveAmount", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        expirationDetails = expirationDetails ?:
            throw Util.missingProperty("expirationDetails", "expirationDetails", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        serviceDetails = serviceDetails ?: throw Util.missingProperty("serviceDetails",
            "serviceDetails", reader),
        targets = targets ?: throw Util.missingProperty("targets", "targets", reader)
    )
  }

  /**
   * A null campaign is rejected outright rather than written as JSON null; callers with nullable
   * values wrap the adapter in nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: CampaignResponse.Campaign?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order fromJson received them in.
    writer.beginObject()
    writer.name("campaignId")
    stringAdapter.toJson(writer, value_.campaignId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("aggregateIncentiveAmount")
    doubleAdapter.toJson(writer, value_.aggregateIncentiveAmount)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("expirationDetails")
    expirationDetailsAdapter.toJson(writer, value_.expirationDetails)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("serviceDetails")
    serviceDetailsAdapter.toJson(writer, value_.serviceDetails)
    writer.name("targets")
    targetsAdapter.toJson(writer, value_.targets)
    writer.endObject()
  }

  /**
   * Capacity 47 equals the result length: 21 characters for "GeneratedJsonAdapter(", 25 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CampaignResponse.Campaign").append(')') }
}
