/*
 * Maps one service entry between JSON and ServicesResponse.Service using four Moshi adapters
 * chosen by field type: non-null String, primitive double, nullable String and primitive int.
 * fromJson walks the object once. It sends each recognized key, by its index in the options table,
 * into a nullable local and skips anything else. Required fields fail on an explicit null during
 * the walk and on absence after it, while recommendationDetails stays null in both cases. toJson
 * writes the six fields in declaration order.
 */
package com.prinonia.businessapp.recommendation.data.remote.services

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class ServicesResponse_ServiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesResponse.Service>() {
  /**
   * The index order here must match the when branches in fromJson: 3 is agentCommissionAmount and
   * 5 is displayOrder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendationServiceId",
      "serviceName", "serviceIconUrl", "agentCommissionAmount", "recommendationDetails",
      "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recommendationServiceId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "agentCommissionAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recommendationDetails")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "displayOrder")

  public override fun fromJson(reader: JsonReader): ServicesResponse.Service {
    var recommendationServiceId: String? = null
    var serviceName: String? = null
    var serviceIconUrl: String? = null
    // agentCommissionAmount and displayOrder are boxed so that null can mean the key was not seen,
    // keeping a real 0 or 0.0 distinct from absence.
    var agentCommissionAmount: Double? = null
    var recommendationDetails: String? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> recommendationServiceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "recommendationServiceId", "recommendationServiceId", reader)

          1 -> serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "serviceName", "serviceName", reader)

          2 -> serviceIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "serviceIconUrl", "serviceIconUrl", reader)

          3 -> agentCommissionAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "agentCommissionAmount", "agentCommissionAmount", reader)

          // There is no null check here: an explicit JSON null and an absent key both leave
          // recommendationDetails null, unlike the other five fields.
          4 -> recommendationDetails = nullableStringAdapter.fromJson(reader)
          // The int adapter rejects numbers with a fractional part, such as 2.5, rather than
          // truncating them.
          5 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
              "displayOrder", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the closing brace, because keys may appear in
    // any order within the object.
    return ServicesResponse.Service(
        recommendationServiceId = recommendationServiceId ?: throw
            Util.missingProperty("recommendationServiceId", "recommendationServiceId", reader),
        serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName",
            reader),
        serviceIconUrl = serviceIconUrl ?: throw Util.missingProperty("serviceIconUrl",
            "serviceIconUrl", reader),
        agentCommissionAmount = agentCommissionAmount ?: throw
            Util.missingProperty("agentCommissionAmount", "agentCommissionAmount", reader),
        recommendationDetails = recommendationDetails,
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesResponse.Service?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendationServiceId")
    stringAdapter.toJson(writer, value_.recommendationServiceId)
    writer.name("serviceName")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.name("serviceIconUrl")
    stringAdapter.toJson(writer, value_.serviceIconUrl)
    writer.name("agentCommissionAmount")
    doubleAdapter.toJson(writer, value_.agentCommissionAmount)
    writer.name("recommendationDetails")
    // A null recommendationDetails goes through the nullable adapter rather than failing. Whether
    // the key then appears depends on the writer's null-serialization setting.
    nullableStringAdapter.toJson(writer, value_.recommendationDetails)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ServicesResponse.Service").append(')')
  }
}
