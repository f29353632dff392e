/*
 * Reads and writes PartnersResponse JSON with Moshi's streaming API. The partners array is handed
 * to a list adapter obtained from the Moshi instance, which converts each Partner element. Both
 * fields are required: a null or missing value throws, and unknown keys are skipped.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PartnersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "partners")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "version"
    )
    /**
     * The List<Partner> type is built at runtime because the element type is erased from
     * List::class; Moshi looks up an adapter for that parameterized type.
     */
    private val listOfPartnerAdapter: JsonAdapter<List<PartnersResponse.Partner>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PartnersResponse.Partner::class.java),
        emptySet(), "partners"
    )

    override fun fromJson(reader: JsonReader): PartnersResponse {
        var version: Int? = null
        var partners: List<PartnersResponse.Partner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                // A JSON null for partners throws, but an empty array is accepted and gives an
                // empty list.
                1 -> partners = listOfPartnerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partners", "partners", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reply without version or partners fails here, after the whole object has been
        // consumed, so the error comes from missingProperty rather than unexpectedNull.
        return PartnersResponse(
            version ?: throw Util.missingProperty("version", "version", reader),
            partners ?: throw Util.missingProperty("partners", "partners", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PartnersResponse?) {
        // Writing a null value is refused; nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("partners")
        listOfPartnerAdapter.toJson(writer, value.partners)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartnersResponse)"
}
