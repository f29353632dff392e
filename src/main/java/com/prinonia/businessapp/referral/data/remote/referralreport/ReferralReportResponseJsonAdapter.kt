/*
 * Moshi adapter that reads a JSON object into a ReferralReportResponse and writes one back, with
 * separate Int, Double and String adapters for the field types. fromJson maps each key to an index
 * through options and stores it in a nullable local. Unknown keys are skipped. The object is built
 * only after endObject, so a missing or null field throws instead of defaulting to zero or empty.
 * toJson emits the four keys in a fixed order.
 */
package com.prinonia.businessapp.referral.data.remote.referralreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class ReferralReportResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralReportResponse>() {
  /**
   * The index of each name here is the branch number used in fromJson, for example 2 for
   * totalCommission, so the list and the when branches must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("referralCount", "successfulReferralCount", "totalCommission",
      "updateTime")

  /**
   * Shared by both count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "referralCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalCommission")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  public override fun fromJson(reader: JsonReader): ReferralReportResponse {
    // Nullable locals record which keys were seen, and a repeated key keeps its last value.
    var referralCount: Int? = null
    var successfulReferralCount: Int? = null
    var totalCommission: Double? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails at once instead of being read as zero.
          referralCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("referralCount", "referralCount", reader)
        }

        1 -> {
          successfulReferralCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("successfulReferralCount", "successfulReferralCount",
              reader)
        }

        2 -> {
          totalCommission = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalCommission", "totalCommission", reader)
        }

        3 -> {
          updateTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys surface here, checked in argument order; e.g. an object lacking both counts
    // reports referralCount first.
    return ReferralReportResponse(
        referralCount = referralCount ?: throw Util.missingProperty("referralCount",
            "referralCount", reader),
        successfulReferralCount = successfulReferralCount ?:
            throw Util.missingProperty("successfulReferralCount", "successfulReferralCount",
            reader),
        totalCommission = totalCommission ?: throw Util.missingProperty("totalCommission",
            "totalCommission", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReferralReportResponse?) {
    // Null input is refused rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referralCount")
    intAdapter.toJson(writer, value.referralCount)
    writer.name("successfulReferralCount")
    intAdapter.toJson(writer, value.successfulReferralCount)
    writer.name("totalCommission")
    doubleAdapter.toJson(writer, value.totalCommission)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReferralReportResponse").append(')') }
}
