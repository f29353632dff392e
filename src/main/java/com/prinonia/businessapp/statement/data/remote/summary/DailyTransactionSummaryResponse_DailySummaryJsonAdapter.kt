/*
 * Converts DailyTransactionSummaryResponse.DailySummary to and from a JSON object of six required
 * fields. The four numeric fields share one primitive double adapter, the update time uses a
 * String adapter, and the per-type entries go through a List adapter built for
 * TransactionTypeSummary elements. fromJson fills nullable locals as keys arrive in any order,
 * then checks each one after endObject; toJson writes the six keys in declaration order.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DailyTransactionSummaryResponse_DailySummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyTransactionSummaryResponse.DailySummary>() {
  /**
   * Positions map to the when branches below: 0 campaignCommission, 1 lastBalance, 2
   * lastUpdateTime, 3 registartionCommission, 4 startBalance, 5 trxTypeSummaries.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaignCommission", "lastBalance",
      "lastUpdateTime", "registartionCommission", "startBalance", "trxTypeSummaries")

  /**
   * One adapter serves all four Double properties, keyed to the primitive double type since those
   * properties are non-null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "campaignCommission")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdateTime")

  /**
   * Types.newParameterizedType builds the List<TransactionTypeSummary> type so Moshi can supply a
   * collection adapter that reads each array element with the element adapter.
   */
  private val listAdapter: JsonAdapter<List<TransactionTypeSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionTypeSummary::class.java),
      emptySet(), "trxTypeSummaries")

  public override fun fromJson(reader: JsonReader): DailyTransactionSummaryResponse.DailySummary {
    var campaignCommission: Double? = null
    var lastBalance: Double? = null
    var lastUpdateTime: String? = null
    var registrationCommission: Double? = null
    var startBalance: Double? = null
    var trxTypeSummaries: List<TransactionTypeSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> campaignCommission = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignCommission", "campaignCommission", reader)
        1 -> lastBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastBalance",
            "lastBalance", reader)
        2 -> lastUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
            "lastUpdateTime", reader)
        // The JSON key is spelled differently from the property, so error messages name both
        // registrationCommission and registartionCommission.
        3 -> registrationCommission = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationCommission", "registartionCommission", reader)
        4 -> startBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startBalance",
            "startBalance", reader)
        // An empty JSON array passes and yields an empty list; only null or an absent key fails.
        5 -> trxTypeSummaries = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxTypeSummaries", "trxTypeSummaries", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input that has the other five keys but lacks startBalance reaches this point
    // and throws a missing-property error for startBalance that names its JSON key.
    return DailyTransactionSummaryResponse.DailySummary(
        campaignCommission = campaignCommission ?: throw
            Util.missingProperty("campaignCommission", "campaignCommission", reader),
        lastBalance = lastBalance ?: throw Util.missingProperty("lastBalance", "lastBalance", reader),
        lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime", "lastUpdateTime",
            reader),
        registrationCommission = registrationCommission ?: throw
            Util.missingProperty("registrationCommission", "registartionCommission", reader),
        startBalance = startBalance ?: throw Util.missingProperty("startBalance", "startBalance", reader),
        trxTypeSummaries = trxTypeSummaries ?: throw Util.missingProperty("trxTypeSummaries",
            "trxTypeSummaries", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DailyTransactionSummaryResponse.DailySummary?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaignCommission")
    doubleAdapter.toJson(writer, value_.campaignCommission)
    writer.name("lastBalance")
    doubleAdapter.toJson(writer, value_.lastBalance)
    writer.name("lastUpdateTime")
    stringAdapter.toJson(writer, value_.lastUpdateTime)
    // Written with the key's JSON spelling, so output read back by fromJson lands in the same
    // property.
    writer.name("registartionCommission")
    doubleAdapter.toJson(writer, value_.registrationCommission)
    writer.name("startBalance")
    doubleAdapter.toJson(writer, value_.startBalance)
    writer.name("trxTypeSummaries")
    listAdapter.toJson(writer, value_.trxTypeSummaries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("DailyTransactionSummaryResponse.DailySummary").append(')')
      }
}
