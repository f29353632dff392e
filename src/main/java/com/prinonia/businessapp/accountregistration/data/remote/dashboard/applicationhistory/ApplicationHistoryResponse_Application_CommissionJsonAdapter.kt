/*
 * Reads and writes the commission object nested in an application entry. fromJson collects status,
 * amountFallbackText and amount into nullable locals while scanning names, and skips unknown ones.
 * Once the object closes, it builds the Commission and requires both strings to be present. toJson
 * writes the three names in a fixed order and passes amount through even when it is null.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryResponse.Application.Commission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationHistoryResponse_Application_CommissionJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Commission>() {
	private val options: Options = Options.of("status", "amountFallbackText", "amount")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"status")

	/**
	 * javaObjectType asks for the boxed Double adapter, so an amount of null can be read and
	 * written instead of forcing a primitive.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> =
		moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

	override fun toString(): String = "GeneratedJsonAdapter(ApplicationHistoryResponse.Application.Commission)"

	override fun fromJson(reader: JsonReader): Commission {
		var status: String? = null
		var amountFallbackText: String? = null
		var amount: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> status = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("status", "status", reader)
				1 -> amountFallbackText = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("amountFallbackText", "amountFallbackText", reader)
				// amount is optional: a JSON null or a missing key both leave it null, and a
				// number such as 12.5 is stored as is.
				2 -> amount = nullableDoubleAdapter.fromJson(reader)
				-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"status":"x","amountFallbackText":"y"} produces a Commission with amount
		// null, while dropping amountFallbackText throws missingProperty.
		return Commission(
			status = status ?: throw Util.missingProperty("status", "status", reader),
			amountFallbackText = amountFallbackText ?: throw
					Util.missingProperty("amountFallbackText", "amountFallbackText", reader),
			amount = amount,
		)
	}

	override fun toJson(writer: JsonWriter, value: Commission?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		stringAdapter.toJson(writer, value.status)
		writer.name("amountFallbackText")
		stringAdapter.toJson(writer, value.amountFallbackText)
		writer.name("amount")
		nullableDoubleAdapter.toJson(writer, value.amount)
		writer.endObject()
	}
}
