/*
 * Converts MonthlyTransactionSummaryResponse to and from JSON with Moshi. It hands the nested
 * summary object to a second adapter from the same Moshi instance, so the deeper levels follow
 * whatever adapters Moshi resolves for those types. fromJson collects both fields in any key order
 * and builds the response only when both were present and non-null. toJson writes updateTime, then
 * monthlyTransSummary.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MonthlyTransactionSummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonthlyTransactionSummaryResponse>() {
  /**
   * The position of each name is the index selectName returns, matching the 0 and 1 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime",
      "monthlyTransSummary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * Looked up once at construction, so the nested type's adapter is resolved when this adapter is
   * created, not on each call.
   */
  private val monthlyTransactionSummaryAdapter:
      JsonAdapter<MonthlyTransactionSummaryResponse.MonthlyTransactionSummary> =
      moshi.adapter(MonthlyTransactionSummaryResponse.MonthlyTransactionSummary::class.java,
      emptySet(), "monthlyTransactionSummary")

  /**
   * Capacity 55 is the exact result length: 21 for the prefix, 33 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MonthlyTransactionSummaryResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MonthlyTransactionSummaryResponse {
    var updateTime: String? = null
    var monthlyTransactionSummary:
        MonthlyTransactionSummaryResponse.MonthlyTransactionSummary? =
        null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // The Kotlin property monthlyTransactionSummary maps to the JSON key monthlyTransSummary,
        // so both names are passed for the error message.
        1 -> monthlyTransactionSummary =
            monthlyTransactionSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "monthlyTransactionSummary", "monthlyTransSummary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"updateTime":"t"} with no monthlyTransSummary gets through the loop but throws
    // a missing-property error here.
    return MonthlyTransactionSummaryResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        monthlyTransactionSummary = monthlyTransactionSummary ?: throw
            Util.missingProperty("monthlyTransactionSummary", "monthlyTransSummary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: MonthlyTransactionSummaryResponse?): Unit {
    // Null is refused instead of being written as JSON null; wrapping the adapter with nullSafe()
    // is how callers get null output.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, `value`.updateTime)
    writer.name("monthlyTransSummary")
    monthlyTransactionSummaryAdapter.toJson(writer, `value`.monthlyTransactionSummary)
    writer.endObject()
  }
}
