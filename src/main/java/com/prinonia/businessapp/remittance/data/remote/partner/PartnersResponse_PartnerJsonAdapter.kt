/*
 * Turns one partner JSON object into a Partner and back. One shared String adapter handles the
 * four text fields, and an Int adapter handles displayOrder. fromJson fills nullable locals by
 * key, in whatever order the keys arrive, and requires all five before it builds the Partner.
 * toJson always writes the five keys in the declared order.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import com.prinonia.businessapp.remittance.data.remote.partner.PartnersResponse.Partner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnersResponse_PartnerJsonAdapter(moshi: Moshi) : JsonAdapter<Partner>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson. Adding a key means adding it here and
     * adding a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "displayName", "logoUrl", "termsAndConditions",
        "displayOrder"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "code"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "displayOrder"
    )

    override fun fromJson(reader: JsonReader): Partner {
        var code: String? = null
        var displayName: String? = null
        var logoUrl: String? = null
        var termsAndConditions: String? = null
        // displayOrder is a nullable Int so that a missing key can be told apart from a real value
        // of 0.
        var displayOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any field throws immediately, naming both the property and
                // the JSON key.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                2 -> logoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                3 -> termsAndConditions = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)
                4 -> displayOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                -1 -> {
                    // Unknown keys, such as an extra field added by the server, are skipped
                    // together with their values so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in argument order. If logoUrl never appeared, missingProperty
        // names logoUrl even though the other four were read. If several fields are missing, only
        // the first one is reported.
        return Partner(
            code ?: throw Util.missingProperty("code", "code", reader),
            displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
            termsAndConditions ?: throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader),
            displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Partner?) {
        // A null Partner cannot be written; nullSafe() is needed for that.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in a fixed order regardless of the order they had in any JSON that was
        // read.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("termsAndConditions")
        stringAdapter.toJson(writer, value.termsAndConditions)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartnersResponse.Partner)"
}
