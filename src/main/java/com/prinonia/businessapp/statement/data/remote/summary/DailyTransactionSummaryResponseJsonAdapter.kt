/*
 * Converts DailyTransactionSummaryResponse to and from JSON, reading the string updateTime itself
 * and handing the dailyTrxSummary object to an adapter that Moshi resolves for the nested
 * DailySummary type. Values are gathered while the keys are scanned in any order, and the response
 * is built after endObject, so both keys must appear with non-null values.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DailyTransactionSummaryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyTransactionSummaryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "dailyTrxSummary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * Fetched from Moshi once at construction, so every nested summary is parsed and written through
   * the same adapter instance.
   */
  private val dailySummaryAdapter: JsonAdapter<DailyTransactionSummaryResponse.DailySummary> =
      moshi.adapter(DailyTransactionSummaryResponse.DailySummary::class.java, emptySet(),
      "dailySummary")

  public override fun fromJson(reader: JsonReader): DailyTransactionSummaryResponse {
    var updateTime: String? = null
    var dailySummary: DailyTransactionSummaryResponse.DailySummary? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // A null dailyTrxSummary stops parsing here; a malformed nested object fails inside the
        // nested adapter before this check is reached.
        1 -> dailySummary = dailySummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailySummary",
            "dailyTrxSummary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays, so unknown
          // fields never reach the model.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyTransactionSummaryResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        dailySummary = dailySummary ?: throw Util.missingProperty("dailySummary",
            "dailyTrxSummary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DailyTransactionSummaryResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("dailyTrxSummary")
    dailySummaryAdapter.toJson(writer, value_.dailySummary)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DailyTransactionSummaryResponse").append(')') }
}
