/*
 * Reads and writes BanksRequest as a JSON object with the keys msisdn, fingerPrintId and
 * simSerial. fromJson matches each key against options and fills one nullable local per property.
 * It builds the request only after the whole object has been read. toJson writes the three keys in
 * a fixed order through the single String adapter.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi adapter in the form generated for @JsonClass(generateAdapter = true)
class BanksRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BanksRequest>() {

    /**
     * The index order here must match the branches in fromJson, where msisdn is 0, fingerPrintId 1
     * and simSerial 2; reordering one without the other stores values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial"
    )

    // One String adapter shared by all String properties
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")


    override fun fromJson(reader: JsonReader): BanksRequest {
        var _reader = reader

        var name: String? = null
        var fingerPrintId: String? = null
        var simSerial: String? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // The local name holds the msisdn value; a JSON null for any key throws at once,
                // and a repeated key simply overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("wallet", "msisdn", _reader)
                1 -> fingerPrintId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", _reader)
                2 -> simSerial = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("simSerial", "simSerial", _reader)
                -1 -> {
                    // An unrecognised key such as "extra": 1 makes selectName return -1, so both
                    // the key and its value are consumed before the loop moves on.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        // A key absent from the input leaves its local null, so it is reported here through
        // missingProperty, only after endObject.
        return BanksRequest(
            name ?: throw Util.missingProperty("wallet", "msisdn", _reader),
            fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", _reader),
            simSerial ?: throw Util.missingProperty("simSerial", "simSerial", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BanksRequest?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("msisdn")
        stringAdapter.toJson(_writer, value.wallet)

        _writer.name("fingerPrintId")
        stringAdapter.toJson(_writer, value.fingerPrintId)

        _writer.name("simSerial")
        stringAdapter.toJson(_writer, value.simSerial)
        _writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of GeneratedJsonAdapter(BanksRequest): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BanksRequest").append(')')
    }
}
