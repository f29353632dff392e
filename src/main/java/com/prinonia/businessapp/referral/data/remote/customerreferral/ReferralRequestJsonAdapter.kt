/*
 * Moshi adapter that reads and writes ReferralRequest by hand, mapping the wallet property to the
 * JSON key msisdn. Reading walks the object once, matches each key by index against a prebuilt
 * options table, and holds each value in a nullable local. The constructor call at the end then
 * requires all five keys to have appeared. Writing emits the five keys in a fixed order through
 * one shared String adapter. Both directions reject null: an explicit null field value, or a null
 * object passed to toJson, throws instead of producing partial data.
 */
package com.prinonia.businessapp.referral.data.remote.customerreferral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralRequestJsonAdapter(moshi: Moshi): JsonAdapter<ReferralRequest>() {
    /**
     * Index order here must match the when branches in fromJson, so msisdn is 0 and customerMsisdn
     * is 4; reordering one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "serviceType",
            "customerMsisdn")
    /**
     * One String adapter, created once, serves all five fields.
     */
    private val stringAdapter: JsonAdapter<String> =
                    moshi.adapter(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): ReferralRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var serviceType: String? = null
        var customerMsisdn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a key outside the table; an
            // extra key such as version takes the -1 branch and is skipped with its value.
            when (reader.selectName(options)) {
                // A present key with an explicit JSON null fails at once, and the error names both
                // the Kotlin property and the JSON key.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
                        "msisdn", reader)

                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fingerPrintId", "fingerPrintId", reader)

                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "simSerial", "simSerial", reader)

                3 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceType", "serviceType", reader)

                4 -> customerMsisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerMsisdn", "customerMsisdn", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here. If a key appears twice,
        // the later value overwrites the earlier one.
        return ReferralRequest(
                wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
                fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
                        "fingerPrintId", reader),
                simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial",
                        reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                        "serviceType", reader),
                customerMsisdn = customerMsisdn ?: throw Util.missingProperty("customerMsisdn",
                        "customerMsisdn", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null support wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ReferralRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("customerMsisdn")
        stringAdapter.toJson(writer, value_.customerMsisdn)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 15 for ReferralRequest, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReferralRequest").append(')')
    }
}
