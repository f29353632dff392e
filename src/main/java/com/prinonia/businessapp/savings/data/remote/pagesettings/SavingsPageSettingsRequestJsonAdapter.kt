/*
 * Converts SavingsPageSettingsRequest to and from JSON, carrying the wallet property under the key
 * msisdn. fromJson gathers the three string keys in any order, skips unknown ones, and throws if
 * any key is null or absent. toJson writes msisdn, fingerPrintId and simSerial in that fixed
 * order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SavingsPageSettingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsPageSettingsRequest>() {

    /**
     * Indexes 0 to 2 in this list are the branch numbers used in fromJson.
     */
    private val options = Options.of("msisdn", "fingerPrintId", "simSerial")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "wallet")

    override fun fromJson(reader: JsonReader): SavingsPageSettingsRequest {
        var wallet: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both sides of the mapping: a null msisdn reports property wallet and
                // JSON key msisdn.
                0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
                1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
                2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
                -1 -> {
                    // selectName does not consume an unmatched key, so its name and value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so with both msisdn and simSerial missing the
        // error reports wallet.
        return SavingsPageSettingsRequest(
            wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
            fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
            simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
        )
    }

    /**
     * A null input throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsPageSettingsRequest?) {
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
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavingsPageSettingsRequest)"
    }
}
