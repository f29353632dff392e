/*
 * Converts between a JSON object and a single
 * TransactionHistoryResponse.TransactionData.Transaction with Moshi, and is the element type of
 * the transaction list read by the enclosing TransactionData adapter. fromJson matches each key
 * against a 21-entry name table and reads its value with a string, nullable string, int, boolean
 * or double adapter. Every result is held in a local until the object closes. Eleven properties
 * are required and raise an error when they are null or absent; the other ten default to null.
 * toJson writes all 21 keys back under the same JSON names.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Five adapters are resolved from the given Moshi once, at construction, and shared by every call
 * to fromJson and toJson.
 */
class TransactionHistoryResponse_TransactionData_TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionHistoryResponse.TransactionData.Transaction>() {

    /**
     * The index of each name drives the numbered branches in fromJson, so a key added or moved
     * here must be added or moved there too. Five JSON keys differ from their property names:
     * accountNumber fills accountNumberAlias, creditTransaction fills isCreditTransaction,
     * transactionFee fills fee, billerLogo fills billerLogoValue and bankName fills bankNameValue.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceName", "serviceNameEn", "serviceNameBn", "featureId",
        "transactionId", "transactionTime", "transactionType", "transactionDesc",
        "accountNumber", "creditTransaction", "amount", "commission", "reasonType",
        "requestorCustomer", "transactionFee", "billerShortCode", "billerName",
        "billerLogo", "bankName", "thirdPartyName", "reference"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceName")
    /**
     * This resolves the same String type as stringAdapter. It differs only in how fromJson uses
     * it: its results are stored without a null check, which is what makes those ten fields
     * optional.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceNameEn")
    /**
     * featureId is read as an Int, while amount, commission and transactionFee are read as Double
     * by doubleAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "featureId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCreditTransaction")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    /**
     * Any key not in the table is skipped. A repeated key keeps its last value. Required fields go
     * through two checks: one here when the value is an explicit null, and one at construction
     * when the key never appeared.
     */
    override fun fromJson(reader: JsonReader): TransactionHistoryResponse.TransactionData.Transaction {
        var serviceName: String? = null
        var serviceNameEn: String? = null
        var serviceNameBn: String? = null
        var featureId: Int? = null
        var transactionId: String? = null
        var transactionTime: String? = null
        var transactionType: String? = null
        var transactionDesc: String? = null
        var accountNumberAlias: String? = null
        var isCreditTransactionFlag: Boolean? = null
        var amountValue: Double? = null
        var commissionValue: Double? = null
        var reasonType: String? = null
        var requestorCustomer: String? = null
        var feeValue: Double? = null
        var billerShortCode: String? = null
        var billerName: String? = null
        var billerLogoValue: String? = null
        var bankNameValue: String? = null
        var thirdPartyName: String? = null
        var referenceValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, "serviceName": null stops the read at this key, before the rest of
                // the object is consumed.
                0 -> serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceName", "serviceName", reader)
                1 -> serviceNameEn = optionalStringAdapter.fromJson(reader)
                2 -> serviceNameBn = optionalStringAdapter.fromJson(reader)
                3 -> featureId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureId", "featureId", reader)
                4 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                5 -> transactionTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionTime", "transactionTime", reader)
                6 -> transactionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                7 -> transactionDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDesc", "transactionDesc", reader)
                8 -> accountNumberAlias = optionalStringAdapter.fromJson(reader)
                // The error reports the property name isCreditTransaction alongside the JSON key
                // creditTransaction, so the message points to the key actually present in the
                // payload.
                9 -> isCreditTransactionFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreditTransaction", "creditTransaction", reader)
                10 -> amountValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                11 -> commissionValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commission", "commission", reader)
                12 -> reasonType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonType", "reasonType", reader)
                13 -> requestorCustomer = optionalStringAdapter.fromJson(reader)
                // The property is fee but the key is transactionFee, and the error names both.
                14 -> feeValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "transactionFee", reader)
                15 -> billerShortCode = optionalStringAdapter.fromJson(reader)
                16 -> billerName = optionalStringAdapter.fromJson(reader)
                17 -> billerLogoValue = optionalStringAdapter.fromJson(reader)
                18 -> bankNameValue = optionalStringAdapter.fromJson(reader)
                19 -> thirdPartyName = optionalStringAdapter.fromJson(reader)
                20 -> referenceValue = optionalStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so the first absent required field raises
        // missingProperty. For example, an object that lacks only "commission" passes the whole
        // loop and fails at commission. The ten optional values pass through unchanged, and null
        // is allowed.
        return TransactionHistoryResponse.TransactionData.Transaction(
            serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader),
            serviceNameEn = serviceNameEn,
            serviceNameBn = serviceNameBn,
            featureId = featureId ?: throw Util.missingProperty("featureId", "featureId", reader),
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            transactionTime = transactionTime ?: throw Util.missingProperty("transactionTime", "transactionTime", reader),
            transactionType = transactionType ?: throw Util.missingProperty("transactionType", "transactionType", reader),
            transactionDesc = transactionDesc ?: throw Util.missingProperty("transactionDesc", "transactionDesc", reader),
            accountNumberAlias = accountNumberAlias,
            isCreditTransaction = isCreditTransactionFlag ?: throw Util.missingProperty("isCreditTransaction", "creditTransaction", reader),
            amount = amountValue ?: throw Util.missingProperty("amount", "amount", reader),
            commission = commissionValue ?: throw Util.missingProperty("commission", "commission", reader),
            reasonType = reasonType ?: throw Util.missingProperty("reasonType", "reasonType", reader),
            requestorCustomer = requestorCustomer,
            fee = feeValue ?: throw Util.missingProperty("fee", "transactionFee", reader),
            billerShortCode = billerShortCode,
            billerName = billerName,
            billerLogoValue = billerLogoValue,
            bankNameValue = bankNameValue,
            thirdPartyName = thirdPartyName,
            reference = referenceValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TransactionHistoryResponse.TransactionData.Transaction?) {
        // Writing a null Transaction requires the nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Optional properties are written even when their value
        // is null, and the renamed fields use their JSON names, such as accountNumber and
        // transactionFee, so the output matches what fromJson reads.
        writer.beginObject()
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("serviceNameEn")
        optionalStringAdapter.toJson(writer, value_.serviceNameEn)
        writer.name("serviceNameBn")
        optionalStringAdapter.toJson(writer, value_.serviceNameBn)
        writer.name("featureId")
        intAdapter.toJson(writer, value_.featureId)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("transactionTime")
        stringAdapter.toJson(writer, value_.transactionTime)
        writer.name("transactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        writer.name("transactionDesc")
        stringAdapter.toJson(writer, value_.transactionDesc)
        writer.name("accountNumber")
        optionalStringAdapter.toJson(writer, value_.accountNumberAlias)
        writer.name("creditTransaction")
        booleanAdapter.toJson(writer, value_.isCreditTransaction)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("commission")
        doubleAdapter.toJson(writer, value_.commission)
        writer.name("reasonType")
        stringAdapter.toJson(writer, value_.reasonType)
        writer.name("requestorCustomer")
        optionalStringAdapter.toJson(writer, value_.requestorCustomer)
        writer.name("transactionFee")
        doubleAdapter.toJson(writer, value_.fee)
        writer.name("billerShortCode")
        optionalStringAdapter.toJson(writer, value_.billerShortCode)
        writer.name("billerName")
        optionalStringAdapter.toJson(writer, value_.billerName)
        writer.name("billerLogo")
        optionalStringAdapter.toJson(writer, value_.billerLogoValue)
        writer.name("bankName")
        optionalStringAdapter.toJson(writer, value_.bankNameValue)
        writer.name("thirdPartyName")
        optionalStringAdapter.toJson(writer, value_.thirdPartyName)
        writer.name("reference")
        optionalStringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }

    /**
     * The capacity matches the result's length exactly: "GeneratedJsonAdapter(" is 21 characters,
     * the type name is 54 and ")" is 1, for 76 in total.
     */
    override fun toString(): String {
        return StringBuilder(76).append("GeneratedJsonAdapter(").append("TransactionHistoryResponse.TransactionData.Transaction").append(')').toString()
    }
}
