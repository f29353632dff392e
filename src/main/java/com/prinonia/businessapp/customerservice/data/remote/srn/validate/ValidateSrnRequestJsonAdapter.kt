/*
 * Converts ValidateSrnRequest to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list, keeps values in nullable locals and skips
 * unknown keys. It builds the object only after the closing brace, so all four keys must be
 * present and non-null. toJson writes the four keys in a fixed order through one shared string
 * adapter.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.validate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSrnRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateSrnRequest>() {
    
    /**
     * Option indices follow this order, so msisdn is 0 and srn is 3, and the when branches in
     * fromJson rely on that.
     */
    private val options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
        "srn"
    )
    
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "msisdn")
    
    override fun fromJson(reader: JsonReader): ValidateSrnRequest {
        var msisdn: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        var srn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null on a known key throws
            // at once.
            when (reader.selectName(options)) {
                0 -> msisdn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                3 -> srn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("srn", "srn", reader)
                -1 -> {
                    // selectName gives -1 for any key outside the options, and both its name and
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty here, after the whole object has been consumed.
        return ValidateSrnRequest(
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
                "fingerPrintId",
                "fingerPrintId",
                reader
            ),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
            srn = srn ?: throw Util.missingProperty("srn", "srn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateSrnRequest?) {
        // Null input throws, so callers must wrap the adapter in nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.fingerPrintId)
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.simSerial)
        writer.name("srn")
        stringAdapter.toJson(writer, value_.srn)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ValidateSrnRequest").append(')')
    }
}
