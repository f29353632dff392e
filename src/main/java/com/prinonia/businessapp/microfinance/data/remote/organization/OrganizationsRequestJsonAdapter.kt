/*
 * Reads and writes OrganizationsRequest as a JSON object with the keys msisdn, fingerPrintId and
 * simSerial. fromJson fills three nullable locals while walking the object, skips unknown keys,
 * and builds the request only after all three are present and non-null. toJson writes the same
 * three keys through the request's read methods, since its properties are private.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationsRequest>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below; a
     * key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): OrganizationsRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    wallet = stringAdapter.fromJson(reader)
                    if (wallet == null) {
                        // The Kotlin name wallet and the JSON key msisdn differ, so the error
                        // reports both; an explicit null throws here rather than being treated as
                        // absent.
                        throw Util.unexpectedNull("wallet", "msisdn", reader)
                    }

                }

                1 ->  {
                    fingerPrintId = stringAdapter.fromJson(reader)
                    if (fingerPrintId == null) {
                        throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                    }

                }

                2 ->  {
                    simSerial = stringAdapter.fromJson(reader)
                    if (simSerial == null) {
                        throw Util.unexpectedNull("simSerial", "simSerial", reader)
                    }

                }

                -1 ->  {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }

        }
        reader.endObject()
        // Checked in order after the object closes, so a body with only simSerial reports wallet
        // as missing first.
        if (wallet == null) {
            throw Util.missingProperty("wallet", "msisdn", reader)
        }
        if (fingerPrintId == null) {
            throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
        }
        if (simSerial == null) {
            throw Util.missingProperty("simSerial", "simSerial", reader)
        }
        return OrganizationsRequest(wallet!!, fingerPrintId!!, simSerial!!)
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        // The read methods are used because the data class properties are private.
        stringAdapter.toJson(writer, value_.readWallet())
        writer.name("fingerPrintId")
        stringAdapter.toJson(writer, value_.readFingerPrintId())
        writer.name("simSerial")
        stringAdapter.toJson(writer, value_.readSimSerial())
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("OrganizationsRequest").append(')')
        }
    }
}
