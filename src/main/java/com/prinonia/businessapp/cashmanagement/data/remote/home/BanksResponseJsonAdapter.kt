/*
 * Converts BanksResponse to and from a JSON object with the keys updateTime and banks. The banks
 * array goes through a list adapter whose element adapter comes from the same Moshi instance, so
 * each entry is parsed as a BanksResponse.Bank. fromJson reads the keys in any order into nullable
 * locals and builds the response only after the object ends.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi adapter in the form generated for @JsonClass(generateAdapter = true)
class BanksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BanksResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "updateTime",
        "banks"
    )

    // One String adapter shared by all String properties
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "updateTime")

    /**
     * Types.newParameterizedType builds the List<BanksResponse.Bank> type at runtime, because a
     * generic type cannot be passed as a plain class literal.
     */
    private val banksAdapter: JsonAdapter<List<BanksResponse.Bank>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            BanksResponse.Bank::class.java
        ), emptySet(), "banks"
    )

    override fun fromJson(reader: JsonReader): BanksResponse {
        var _reader = reader

        var name: String? = null
        var banks: List<BanksResponse.Bank>? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // The local name holds the updateTime value; a JSON null for either key throws
                // immediately rather than being treated as missing.
                0 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", _reader)
                1 -> banks = banksAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("banks", "banks", _reader)
                -1 -> {
                    _reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, even when the unknown value is a nested object or array.
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        // Missing keys are checked in argument order, so a body with neither key reports
        // updateTime first.
        return BanksResponse(
            name ?: throw Util.missingProperty("updateTime", "updateTime", _reader),
            banks ?: throw Util.missingProperty("banks", "banks", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BanksResponse?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("updateTime")
        stringAdapter.toJson(_writer, value.updateTime)

        _writer.name("banks")
        banksAdapter.toJson(_writer, value.banks)
        _writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of GeneratedJsonAdapter(BanksResponse): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BanksResponse").append(')')
    }
}
