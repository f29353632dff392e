/*
 * Moshi adapter that turns a JSON object into a ReferralReportRequest and back, using one shared
 * String adapter for all six fields. fromJson matches each key against options by index and keeps
 * the latest value for each field. It builds the object only after endObject, throwing if any
 * field is absent or null. toJson writes the same six keys in a fixed order.
 */
package com.prinonia.businessapp.referral.data.remote.referralreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class ReferralReportRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralReportRequest>() {
  /**
   * The order of these names fixes the indexes 0 to 5 that selectName returns in fromJson, so
   * reordering them without changing the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "serviceType", "startDate", "endDate")

  /**
   * One String adapter serves all six properties because each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  public override fun fromJson(reader: JsonReader): ReferralReportRequest {
    // Locals start as null so that an absent key can be told apart from a present one; a key
    // repeated in the input overwrites the earlier value.
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var serviceType: String? = null
    var startDate: String? = null
    var endDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, and the error names both the Kotlin property
          // and the msisdn key.
          wallet = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("wallet", "msisdn", reader)
        }

        1 -> {
          fingerPrintId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        }

        2 -> {
          simSerial = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("simSerial", "simSerial", reader)
        }

        3 -> {
          serviceType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("serviceType", "serviceType", reader)
        }

        4 -> {
          startDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startDate", "startDate", reader)
        }

        5 -> {
          endDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("endDate", "endDate", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so an object holding only msisdn fails on
    // fingerPrintId, the first local still null.
    return ReferralReportRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReferralReportRequest?) {
    // Null is rejected rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value.serviceType)
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReferralReportRequest").append(')') }
}
