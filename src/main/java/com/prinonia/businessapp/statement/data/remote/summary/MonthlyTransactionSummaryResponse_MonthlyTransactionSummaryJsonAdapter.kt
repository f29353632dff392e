/*
 * Converts a MonthlyTransactionSummary to and from a JSON object with the keys lastUpdateTime and
 * trxMonthSummaries. Each value is handed to an adapter obtained from the Moshi instance passed to
 * the constructor. fromJson scans the object once, matching keys against the options table, and
 * only after endObject checks that both fields arrived. toJson writes both keys in a fixed order,
 * and the list adapter passes each element to whatever adapter Moshi supplies for MonthlySummary.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryResponse.MonthlyTransactionSummary
import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryResponse.MonthlyTransactionSummary.MonthlySummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MonthlyTransactionSummaryResponse_MonthlyTransactionSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthlyTransactionSummary>() {
    /**
     * selectName returns a name's position in this table, so the 0 and 1 branches in fromJson
     * depend on this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastUpdateTime", "trxMonthSummaries")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastUpdateTime")

    private val listOfMonthlySummaryAdapter: JsonAdapter<List<MonthlySummary>> =
        moshi.adapter<List<MonthlySummary>>(Types.newParameterizedType(List::class.java, MonthlySummary::class.java), emptySet(),
            "trxMonthSummaries")

    override fun toString(): String = "GeneratedJsonAdapter(${"MonthlyTransactionSummaryResponse.MonthlyTransactionSummary"})"

    override fun fromJson(reader: JsonReader): MonthlyTransactionSummary {
        reader.beginObject()
        var lastUpdateTime: String? = null
        var trxMonthSummaries: List<MonthlySummary>? = null
        // Each recognised key overwrites its variable, so a repeated key keeps its last value; an
        // empty array still counts as present.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastUpdateTime = stringAdapter.fromJson(reader)
                    if (lastUpdateTime == null) {
                        throw Util.unexpectedNull("lastUpdateTime", "lastUpdateTime", reader)
                    }
                }
                1 -> {
                    trxMonthSummaries =
                     listOfMonthlySummaryAdapter.fromJson(reader)
                    if (trxMonthSummaries == null) {
                        throw Util.unexpectedNull("trxMonthSummaries", "trxMonthSummaries", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested values, so for
                    // {"x":{"y":1},"lastUpdateTime":"t"} the reader moves straight on to
                    // lastUpdateTime.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject so keys may come in any order; an absent key fails here as
        // missing, whereas an explicit null already failed above as unexpected.
        if (lastUpdateTime == null) {
            throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader)
        }
        if (trxMonthSummaries == null) {
            throw Util.missingProperty("trxMonthSummaries", "trxMonthSummaries", reader)
        }
        return MonthlyTransactionSummary(
            lastUpdateTime = lastUpdateTime,
            trxMonthSummaries = trxMonthSummaries
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyTransactionSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdateTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.name("trxMonthSummaries")
        listOfMonthlySummaryAdapter.toJson(writer, value_.trxMonthSummaries)
        writer.endObject()
    }
}
