/*
 * Converts a TransactionTypeSummary to and from a JSON object with eight keys, using Moshi's
 * reader and writer. fromJson matches each key against a fixed options table by index and reads
 * its value with one of four type adapters, each shared by the fields of its type. Values are held
 * in nullable locals until the object ends, and then all eight are required. toJson writes the
 * same eight keys in a fixed order. Three JSON keys differ from the Kotlin properties: trxCount,
 * trxType and creditTransaction fill transactionCount, transactionType and isCreditTransaction.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionTypeSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionTypeSummary>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list changes which field a key fills; for example featureId is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "commission", "trxCount",
        "trxType", "creditTransaction", "featureId", "serviceNameEn", "serviceNameBn")

    /**
     * Shared by amount and commission, both Doubles; the last argument only names the property in
     * Moshi's lookup error messages.
     */
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * Also reused for featureId, since both fields are Int.
     */
    private val transactionCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "transactionCount")

    /**
     * Also reused for serviceNameEn and serviceNameBn.
     */
    private val transactionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "transactionType")

    private val isCreditTransactionAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCreditTransaction")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TransactionTypeSummary").append(')') }

    public override fun fromJson(reader: JsonReader): TransactionTypeSummary {
        // Each field stays null until its key is read, which is how an absent key is detected
        // after the loop; a repeated key overwrites the earlier value.
        var amountValue: Double? = null
        var commissionValue: Double? = null
        var transactionCountValue: Int? = null
        var isCreditTransactionValue: Boolean? = null
        var featureIdValue: Int? = null
        var transactionTypeValue: String? = null
        var serviceNameEnValue: String? = null
        var serviceNameBnValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, which is a different error from
                    // the absent-key error raised after the loop.
                    amountValue = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
                1 -> {
                    commissionValue = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commission",
                        "commission", reader)
                }
                2 -> {
                    transactionCountValue = transactionCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionCount",
                        "trxCount", reader)
                }
                3 -> {
                    transactionTypeValue = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType",
                        "trxType", reader)
                }
                4 -> {
                    isCreditTransactionValue = isCreditTransactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreditTransaction",
                        "creditTransaction", reader)
                }
                5 -> {
                    featureIdValue = transactionCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureId",
                        "featureId", reader)
                }
                6 -> {
                    serviceNameEnValue = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceNameEn",
                        "serviceNameEn", reader)
                }
                7 -> {
                    serviceNameBnValue = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceNameBn",
                        "serviceNameBn", reader)
                }
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty naming both the property and the JSON key; for
        // example, an object without trxCount fails on transactionCount.
        return TransactionTypeSummary(amount = amountValue ?: throw Util.missingProperty("amount",
            "amount", reader), commission = commissionValue ?: throw Util.missingProperty("commission",
            "commission", reader), transactionCount = transactionCountValue ?: throw Util.missingProperty("transactionCount",
            "trxCount", reader), transactionType = transactionTypeValue ?: throw Util.missingProperty("transactionType",
            "trxType", reader), isCreditTransaction = isCreditTransactionValue ?: throw Util.missingProperty("isCreditTransaction",
            "creditTransaction", reader), featureId = featureIdValue ?: throw Util.missingProperty("featureId",
            "featureId", reader), serviceNameEn = serviceNameEnValue ?: throw Util.missingProperty("serviceNameEn",
            "serviceNameEn", reader), serviceNameBn = serviceNameBnValue ?: throw Util.missingProperty("serviceNameBn",
            "serviceNameBn", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionTypeSummary?): Unit {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so fromJson reads this output back with every
        // field present.
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("commission")
        amountAdapter.toJson(writer, value_.commission)
        writer.name("trxCount")
        transactionCountAdapter.toJson(writer, value_.transactionCount)
        writer.name("trxType")
        transactionTypeAdapter.toJson(writer, value_.transactionType)
        writer.name("creditTransaction")
        isCreditTransactionAdapter.toJson(writer, value_.isCreditTransaction)
        writer.name("featureId")
        transactionCountAdapter.toJson(writer, value_.featureId)
        writer.name("serviceNameEn")
        transactionTypeAdapter.toJson(writer, value_.serviceNameEn)
        writer.name("serviceNameBn")
        transactionTypeAdapter.toJson(writer, value_.serviceNameBn)
        writer.endObject()
    }
}
