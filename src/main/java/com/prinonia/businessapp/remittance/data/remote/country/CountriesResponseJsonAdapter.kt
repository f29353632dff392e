/*
 * Converts CountriesResponse to and from a JSON object whose single key, countries, holds the list
 * stored in the counties property. The list is read and written through a List<Country> adapter
 * obtained from Moshi, which delegates each element to the Country adapter.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    /**
     * The List<CountriesResponse.Country> type is built explicitly because Kotlin generics are
     * erased at runtime, so Moshi needs the element type spelled out to find its adapter.
     */
    private val countiesAdapter: JsonAdapter<List<CountriesResponse.Country>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountriesResponse.Country::class.java), emptySet(),
        "counties")

    override fun fromJson(reader: JsonReader): CountriesResponse {
        var counties: List<CountriesResponse.Country>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, while an explicit null throws immediately.
                // An absent key is reported only once the object has ended.
                0 -> counties = countiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counties",
                    "countries", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountriesResponse(
                counties = counties ?: throw Util.missingProperty("counties", "countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        countiesAdapter.toJson(writer, value_.counties)
        writer.endObject()
    }

    /**
     * 39 = the 21-character prefix + 17 characters for CountriesResponse + one parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CountriesResponse").append(')')
    }
}
