/*
 * Converts ChargeRequest to and from JSON for Moshi, mapping each Kotlin property to its wire key.
 * The constructor fetches one adapter per value type from the Moshi instance, and the key list in
 * options fixes the index each key is matched to while reading. fromJson gathers fields into
 * nullable locals in any order, then builds the object only if all eight were seen. toJson writes
 * them back in a fixed order, and the one String adapter serves all six text fields.
 */
package com.prinonia.businessapp.remittance.data.remote.charge

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ChargeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeRequest>() {
    /**
     * This order defines the indices selectName returns below: msisdn is 0 and optional is 7.
     * Reordering one side without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
        "simSerial", "customerMsisdn", "partnerCode", "partnerSecret", "amount", "optional")

    /**
     * The last argument only names a property in error messages, since this single adapter handles
     * every String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wallet")

    /**
     * Primitive double adapter for amount, whose result Kotlin boxes into the nullable local in
     * fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * Reads optional as a map from String to Any, so nested values come back as Moshi's generic
     * maps, lists, strings, numbers and booleans.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        Any::class.java), emptySet(), "optional")

    /**
     * Capacity 35 equals the length of the finished text: 21 for the prefix, 13 for ChargeRequest
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChargeRequest").append(')')
    }


    /**
     * Each local starts null so the end of the loop can tell a missing key from a present one.
     * Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): ChargeRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var customerWallet: String? = null
        var partnerCode: String? = null
        var partnerSecret: String? = null
        var amount: Double? = null
        var optional: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once with unexpectedNull, naming
                // both the property and the wire key, e.g. wallet and msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> customerWallet = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("customerWallet", "customerMsisdn", reader)
                4 -> partnerCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("partnerCode", "partnerCode", reader)
                5 -> partnerSecret = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("partnerSecret", "partnerSecret", reader)
                6 -> amount = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                7 -> optional = mapAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("optional", "optional", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next selectName would
                    // land on the unread value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is past the whole object
        // even if a missing field then throws.
        reader.endObject()
        // Any field never seen throws missingProperty, so a body without amount fails even when
        // the other seven keys are present.
        return ChargeRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet",
                "customerMsisdn", reader),
            partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partnerCode",
                reader),
            partnerSecret = partnerSecret ?: throw Util.missingProperty("partnerSecret",
                "partnerSecret", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            optional = optional ?: throw Util.missingProperty("optional", "optional", reader)
        )
    }

    /**
     * Writes every field unconditionally, always in the same order as the options list.
     */
    public override fun toJson(writer: JsonWriter, value_: ChargeRequest?) {
        // Null is not written as JSON null here, and callers needing that must wrap the adapter in
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come right before its value's toJson, because the writer pairs them
        // in sequence.
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("customerMsisdn")
        stringAdapter.toJson(writer, value_.customerWallet)
        writer.name("partnerCode")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.name("partnerSecret")
        stringAdapter.toJson(writer, value_.partnerSecret)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("optional")
        // The generic map adapter chooses how to write each entry from that value's runtime type.
        mapAdapter.toJson(writer, value_.optional)
        writer.endObject()
    }
}
