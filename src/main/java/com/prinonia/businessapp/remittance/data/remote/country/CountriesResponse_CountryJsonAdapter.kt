/*
 * Converts a single CountriesResponse.Country to and from a JSON object keyed code and
 * displayName, with code mapped to countryCode. One String adapter serves both fields. Reading
 * fills two nullable locals, skips unknown keys and constructs the Country only after the closing
 * brace.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountriesResponse_CountryJsonAdapter(moshi: Moshi) :
		JsonAdapter<CountriesResponse.Country>() {
	/**
	 * Index 0 is code and index 1 is displayName; selectName returns -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code", "displayName")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"countryCode")

	override fun fromJson(reader: JsonReader): CountriesResponse.Country {
		var countryCode: String? = null

		var displayName: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
						"code", reader)

				1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
						"displayName", reader)

				-1 -> {
					// Both the unknown name and its value are skipped, so extra fields in an entry
					// do not make the parse fail.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CountriesResponse.Country(
				countryCode = countryCode ?: throw Util.missingProperty("countryCode", "code", reader),
				displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: CountriesResponse.Country?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("code")
		stringAdapter.toJson(writer, value_.countryCode)
		writer.name("displayName")
		stringAdapter.toJson(writer, value_.displayName)
		writer.endObject()
	}

	/**
	 * 47 = the 21-character prefix + 25 characters for CountriesResponse.Country + one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("CountriesResponse.Country").append(')')
	}
}
