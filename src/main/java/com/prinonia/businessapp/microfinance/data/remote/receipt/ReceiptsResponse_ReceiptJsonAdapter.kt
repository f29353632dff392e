/*
 * Converts a JSON object to a ReceiptsResponse.Receipt and back with Moshi, treating all nine
 * fields as required and non-null. fromJson walks the object's names and matches each one by
 * position against the options table. It decodes each value with the shared string or double
 * adapter and keeps it in a nullable local until the object closes. Only then is the Receipt
 * built, so an absent field is reported after the whole object has been consumed. toJson writes
 * the same nine keys in a fixed order, so its output always contains every field.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceiptsResponse_ReceiptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReceiptsResponse.Receipt>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * organizationName through 8 for customerNumber, and -1 for any other name. Reordering these
     * strings without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organizationName",
        "paymentAmount", "customerName", "productName", "beneficiaryId", "logoUrl", "receiptUrl",
        "transactionTime", "customerNumber")

    /**
     * One String adapter serves all eight text fields. The last argument is only the property name
     * Moshi uses in its messages; it does not limit the adapter to organizationName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "organizationName")

    /**
     * Used only for paymentAmount, the single numeric field of the Receipt.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "paymentAmount")

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): ReceiptsResponse.Receipt {
        var organizationName: String? = null
        var paymentAmount: Double? = null
        var customerName: String? = null
        var productName: String? = null
        var beneficiaryId: String? = null
        var logoUrl: String? = null
        var receiptUrl: String? = null
        var transactionTime: String? = null
        var customerNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // extra keys are ignored rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null throws here through unexpectedNull,
                    // which is a different error from the key being absent. The two names passed
                    // are the Kotlin property and the JSON key, which are identical in this class.
                    organizationName =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationName", "organizationName", reader)
                }
                1 -> {
                    paymentAmount =
                            this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentAmount", "paymentAmount", reader)
                }
                2 -> {
                    customerName =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerName", "customerName", reader)
                }
                3 -> {
                    productName =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "productName", reader)
                }
                4 -> {
                    beneficiaryId =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beneficiaryId", "beneficiaryId", reader)
                }
                5 -> {
                    logoUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                }
                6 -> {
                    receiptUrl =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptUrl", "receiptUrl", reader)
                }
                7 -> {
                    transactionTime =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionTime", "transactionTime", reader)
                }
                8 -> {
                    customerNumber =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                }
            }
        }
        reader.endObject()
        // A local that is still null at this point means its key never appeared, so
        // missingProperty reports it. The checks run in argument order, so when both productName
        // and logoUrl are absent, the error names productName.
        return ReceiptsResponse.Receipt(
            organizationName = organizationName ?: throw Util.missingProperty("organizationName",
                "organizationName", reader),
            paymentAmount = paymentAmount ?: throw Util.missingProperty("paymentAmount",
                "paymentAmount", reader),
            customerName = customerName ?: throw Util.missingProperty("customerName",
                "customerName", reader),
            productName = productName ?: throw Util.missingProperty("productName", "productName",
                reader),
            beneficiaryId = beneficiaryId ?: throw Util.missingProperty("beneficiaryId",
                "beneficiaryId", reader),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader), receiptUrl
            = receiptUrl ?: throw Util.missingProperty("receiptUrl", "receiptUrl", reader),
            transactionTime = transactionTime ?: throw Util.missingProperty("transactionTime",
                "transactionTime", reader),
            customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
                "customerNumber", reader)
        )
    }

    /**
     * A null Receipt is rejected outright; callers that must write null have to wrap this adapter
     * with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: ReceiptsResponse.Receipt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order in the output follows these calls rather than the options table, although the
        // two orders currently match.
        writer.beginObject()
        writer.name("organizationName")
        this.stringAdapter.toJson(writer, value.organizationName)
        writer.name("paymentAmount")
        this.doubleAdapter.toJson(writer, value.paymentAmount)
        writer.name("customerName")
        this.stringAdapter.toJson(writer, value.customerName)
        writer.name("productName")
        this.stringAdapter.toJson(writer, value.productName)
        writer.name("beneficiaryId")
        this.stringAdapter.toJson(writer, value.beneficiaryId)
        writer.name("logoUrl")
        this.stringAdapter.toJson(writer, value.logoUrl)
        writer.name("receiptUrl")
        this.stringAdapter.toJson(writer, value.receiptUrl)
        writer.name("transactionTime")
        this.stringAdapter.toJson(writer, value.transactionTime)
        writer.name("customerNumber")
        this.stringAdapter.toJson(writer, value.customerNumber)
        writer.endObject()
    }

    /**
     * The capacity 46 equals the length of the label: 21 characters for the prefix, 24 for the
     * type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ReceiptsResponse.Receipt").append(')')
    }
}
