/*
 * Reads and writes one MonthlySummary as a JSON object with six required counts and balances, two
 * optional month and year strings, and a required list of TransactionTypeSummary entries. Each key
 * is matched by index against the options table, and its value goes to one of four shared adapters
 * (Int, Double, nullable String and the list), all obtained from the Moshi instance given to the
 * constructor. fromJson collects values in local nullable variables and builds the object only
 * once every required one is present. toJson writes all nine keys back under the same JSON names.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.prinonia.businessapp.statement.data.remote.summary.MonthlyTransactionSummaryResponse.MonthlyTransactionSummary.MonthlySummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MonthlyTransactionSummaryResponse_MonthlyTransactionSummary_MonthlySummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthlySummary>() {
    /**
     * selectName returns a name's position here, and the when branches in fromJson use those
     * positions 0 through 8, so inserting or reordering a name shifts every branch. The JSON keys
     * trxMonth and trxYear feed the properties transactionMonth and transactionYear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptedRegNumber",
        "inProgressRegNumber", "lastBalance", "rejectedRegNumber", "startBalance", "totalRegNumber",
        "trxMonth", "trxYear", "trxTypeSummaries")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "acceptedRegNumber")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "lastBalance")

    /**
     * This is the only nullable adapter; it serves trxMonth and trxYear, which are optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "transactionMonth")

    private val listOfTransactionTypeSummaryAdapter: JsonAdapter<List<TransactionTypeSummary>> =
        moshi.adapter<List<TransactionTypeSummary>>(Types.newParameterizedType(List::class.java,
                TransactionTypeSummary::class.java), emptySet(), "trxTypeSummaries")

    override fun toString(): String = "GeneratedJsonAdapter(${"MonthlyTransactionSummaryResponse.MonthlyTransactionSummary.MonthlySummary"})"

    override fun fromJson(reader: JsonReader): MonthlySummary {
        reader.beginObject()
        // Every local starts as null so that null means not yet seen; the required ones are
        // checked after the loop.
        var acceptedRegNumber: Int? = null
        var inProgressRegNumber: Int? = null
        var lastBalance: Double? = null
        var rejectedRegNumber: Int? = null
        var startBalance: Double? = null
        var totalRegNumber: Int? = null
        var transactionMonth: String? = null
        var transactionYear: String? = null
        var trxTypeSummaries: List<TransactionTypeSummary>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    acceptedRegNumber = intAdapter.fromJson(reader)
                    // Checking straight after the read reports an explicit JSON null for a
                    // required field at the reader's current path, separately from an absent key.
                    if (acceptedRegNumber == null) {
                        throw Util.unexpectedNull("acceptedRegNumber", "acceptedRegNumber", reader)
                    }
                }
                1 -> {
                    inProgressRegNumber = intAdapter.fromJson(reader)
                    if (inProgressRegNumber == null) {
                        throw Util.unexpectedNull("inProgressRegNumber",
                            "inProgressRegNumber", reader)
                    }
                }
                2 -> {
                    lastBalance = doubleAdapter.fromJson(reader)
                    if (lastBalance == null) {
                        throw Util.unexpectedNull("lastBalance", "lastBalance", reader)
                    }
                }
                3 -> {
                    rejectedRegNumber = intAdapter.fromJson(reader)
                    if (rejectedRegNumber == null) {
                        throw Util.unexpectedNull("rejectedRegNumber",
                            "rejectedRegNumber", reader)
                    }
                }
                4 -> {
                    startBalance = doubleAdapter.fromJson(reader)
                    if (startBalance == null) {
                        throw Util.unexpectedNull("startBalance", "startBalance", reader)
                    }
                }
                5 -> {
                    totalRegNumber = intAdapter.fromJson(reader)
                    if (totalRegNumber == null) {
                        throw Util.unexpectedNull("totalRegNumber", "totalRegNumber", reader)
                    }
                }
                // There is no null check here and none after the loop, so an absent key and a JSON
                // null both leave transactionMonth null; the same holds for transactionYear on the
                // next line.
                6 -> transactionMonth = nullableStringAdapter.fromJson(reader)
                7 -> transactionYear = nullableStringAdapter.fromJson(reader)
                8 -> {
                    // The list adapter decodes each element with TransactionTypeSummary's own
                    // adapter; an empty array gives an empty list, which passes both checks.
                    trxTypeSummaries = listOfTransactionTypeSummaryAdapter.fromJson(reader)
                    if (trxTypeSummaries == null) {
                        throw Util.unexpectedNull("trxTypeSummaries",
                            "trxTypeSummaries", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked in options order after the whole object is read, so the
        // first absent one is reported; for example, an object holding only trxTypeSummaries fails
        // on acceptedRegNumber.
        reader.endObject()
        if (acceptedRegNumber == null) {
            throw Util.missingProperty("acceptedRegNumber",
                "acceptedRegNumber", reader)
        }
        if (inProgressRegNumber == null) {
            throw Util.missingProperty("inProgressRegNumber",
                "inProgressRegNumber", reader)
        }
        if (lastBalance == null) {
            throw Util.missingProperty("lastBalance", "lastBalance", reader)
        }
        if (rejectedRegNumber == null) {
            throw Util.missingProperty("rejectedRegNumber",
                "rejectedRegNumber", reader)
        }
        if (startBalance == null) {
            throw Util.missingProperty("startBalance", "startBalance", reader)
        }
        if (totalRegNumber == null) {
            throw Util.missingProperty("totalRegNumber", "totalRegNumber", reader)
        }
        if (trxTypeSummaries == null) {
            throw Util.missingProperty("trxTypeSummaries", "trxTypeSummaries", reader)
        }
        // The non-null checks above smart-cast each local, so the constructor receives plain Int,
        // Double and List values.
        return MonthlySummary(
            acceptedRegNumber = acceptedRegNumber,
            inProgressRegNumber = inProgressRegNumber,
            lastBalance = lastBalance,
            rejectedRegNumber = rejectedRegNumber,
            startBalance = startBalance,
            totalRegNumber = totalRegNumber,
            transactionMonth = transactionMonth,
            transactionYear = transactionYear,
            trxTypeSummaries = trxTypeSummaries
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlySummary?) {
        if (value_ == null) {
            // Fails fast on a null summary instead of writing a JSON null; the message points
            // callers to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptedRegNumber")
        intAdapter.toJson(writer, value_.acceptedRegNumber)
        writer.name("inProgressRegNumber")
        intAdapter.toJson(writer, value_.inProgressRegNumber)
        writer.name("lastBalance")
        doubleAdapter.toJson(writer, value_.lastBalance)
        writer.name("rejectedRegNumber")
        intAdapter.toJson(writer, value_.rejectedRegNumber)
        writer.name("startBalance")
        doubleAdapter.toJson(writer, value_.startBalance)
        writer.name("totalRegNumber")
        intAdapter.toJson(writer, value_.totalRegNumber)
        writer.name("trxMonth")
        // A null month or year is handed to the nullable adapter as is; this method does not skip
        // the key itself.
        nullableStringAdapter.toJson(writer, value_.transactionMonth)
        writer.name("trxYear")
        nullableStringAdapter.toJson(writer, value_.transactionYear)
        writer.name("trxTypeSummaries")
        listOfTransactionTypeSummaryAdapter.toJson(writer,
            value_.trxTypeSummaries)
        writer.endObject()
    }
}
