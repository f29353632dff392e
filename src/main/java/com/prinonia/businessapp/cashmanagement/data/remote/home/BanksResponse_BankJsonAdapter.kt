/*
 * Parses and writes a single bank entry, a JSON object with the keys bankCode, bankLogo, bankName
 * and termsAndConditions. Three of the keys go through one shared String adapter, while bankName
 * goes through a list adapter for LocalizedResponse. fromJson walks the keys in whatever order
 * they arrive, skips unknown ones and requires all four before returning. toJson always emits the
 * four keys in declaration order.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi adapter in the form generated for @JsonClass(generateAdapter = true)
class BanksResponse_BankJsonAdapter(moshi: Moshi) : JsonAdapter<BanksResponse.Bank>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so the keys must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankCode",
        "bankLogo",
        "bankName",
        "termsAndConditions"
    )

    // One String adapter shared by all String properties
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankCode")

    private val bankNameAdapter: JsonAdapter<List<LocalizedResponse>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            LocalizedResponse::class.java
        ), emptySet(), "bankName"
    )

    override fun fromJson(reader: JsonReader): BanksResponse.Bank {
        var _reader = reader

        // The local name holds the bankCode value, not bankName, which has its own local below.
        var name: String? = null
        var bankLogo: String? = null
        var bankName: List<LocalizedResponse>? = null
        var termsAndConditions: String? = null

        _reader.beginObject()

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bankCode", "bankCode", _reader)
                1 -> bankLogo = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bankLogo", "bankLogo", _reader)
                // bankName must be a JSON array; an empty array is accepted and yields an empty
                // list, while null throws.
                2 -> bankName = bankNameAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bankName", "bankName", _reader)
                3 -> termsAndConditions = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", _reader)
                -1 -> {
                    // For a key such as "rank", selectName returns -1, and skipName then skipValue
                    // drop both the key and its value, whatever its shape.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }

        _reader.endObject()

        // For example, an entry with only bankCode and bankLogo fails here on bankName, the first
        // missing property checked.
        return BanksResponse.Bank(
            name ?: throw Util.missingProperty("bankCode", "bankCode", _reader),
            bankLogo ?: throw Util.missingProperty("bankLogo", "bankLogo", _reader),
            bankName ?: throw Util.missingProperty("bankName", "bankName", _reader),
            termsAndConditions ?: throw Util.missingProperty("termsAndConditions", "termsAndConditions", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BanksResponse.Bank?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("bankCode")
        stringAdapter.toJson(_writer, value.bankCode)

        _writer.name("bankLogo")
        stringAdapter.toJson(_writer, value.bankLogo)

        _writer.name("bankName")
        bankNameAdapter.toJson(_writer, value.bankName)

        _writer.name("termsAndConditions")
        stringAdapter.toJson(_writer, value.termsAndConditions)
        _writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(BanksResponse.Bank): 21 + 18
     * + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BanksResponse.Bank").append(')')
    }
}
