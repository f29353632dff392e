/*
 * Converts a GeofenceRequest to and from a JSON object with five keys: msisdn, fingerPrintId,
 * simSerial, latitude and longitude, where msisdn carries the wallet property. fromJson accepts
 * the keys in any order and collects them into local nullable slots. It builds the request only
 * once the object is closed and all five keys were present and non-null. toJson writes the same
 * five keys in a fixed order. The options list, the index branches in fromJson and the key names
 * in toJson must stay in step.
 */
package com.prinonia.businessapp.core.data.remote.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GeofenceRequest].
 */
class GeofenceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceRequest>() {
	/**
	 * selectName returns a key's position in this list, so msisdn is index 0 and longitude is
	 * index 4. Reordering the list means renumbering the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"msisdn",
		"fingerPrintId",
		"simSerial",
		"latitude",
		"longitude",
	)

	/**
	 * A single String adapter reads and writes all three string keys.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"wallet",
	)
	/**
	 * Double::class.java is the primitive double type, so this adapter serves both coordinates and
	 * rejects null.
	 */
	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
		Double::class.java,
		emptySet(),
		"latitude",
	)

	override fun fromJson(reader: JsonReader): GeofenceRequest {
		reader.beginObject()
		var wallet: String? = null
		var fingerPrintId: String? = null
		var simSerial: String? = null
		var latitude: Double? = null
		var longitude: Double? = null

		// If a key appears twice, the later value overwrites the earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys return -1 and are skipped with their values, so extra fields
					// never fail the parse.
					reader.skipName()
					reader.skipValue()
				}

				// An explicit JSON null throws at once, naming the property (wallet) and its JSON
				// key (msisdn).
				0 -> wallet = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"wallet",
						"msisdn",
						reader,
					)

				1 -> fingerPrintId = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"fingerPrintId",
						"fingerPrintId",
						reader,
					)

				2 -> simSerial = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"simSerial",
						"simSerial",
						reader,
					)

				3 -> latitude = doubleAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"latitude",
						"latitude",
						reader,
					)

				4 -> longitude = doubleAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"longitude",
						"longitude",
						reader,
					)
			}
		}
		reader.endObject()

		// A key absent from the JSON leaves its slot null, so a missingProperty error is thrown
		// here, after endObject.
		return GeofenceRequest(
			wallet = wallet ?: throw Util.missingProperty(
				"wallet",
				"msisdn",
				reader,
			),
			fingerPrintId = fingerPrintId ?: throw Util.missingProperty(
				"fingerPrintId",
				"fingerPrintId",
				reader,
			),
			simSerial = simSerial ?: throw Util.missingProperty(
				"simSerial",
				"simSerial",
				reader,
			),
			latitude = latitude ?: throw Util.missingProperty(
				"latitude",
				"latitude",
				reader,
			),
			longitude = longitude ?: throw Util.missingProperty(
				"longitude",
				"longitude",
				reader,
			),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		request: GeofenceRequest?,
	) {
		// A null request throws instead of writing a JSON null.
		val safeRequest =
			request ?: throw NullPointerException(
				"value_ was null! " + "Wrap in .nullSafe() to write nullable values."
			)

		// For example, this writes
		// {"msisdn":…,"fingerPrintId":…,"simSerial":…,"latitude":1.5,"longitude":2.0}.
		writer.beginObject()
		writer.name("msisdn")
		stringAdapter.toJson(
			writer,
			safeRequest.wallet,
		)
		writer.name("fingerPrintId")
		stringAdapter.toJson(
			writer,
			safeRequest.fingerPrintId,
		)
		writer.name("simSerial")
		stringAdapter.toJson(
			writer,
			safeRequest.simSerial,
		)
		writer.name("latitude")
		doubleAdapter.toJson(
			writer,
			safeRequest.latitude,
		)
		writer.name("longitude")
		doubleAdapter.toJson(
			writer,
			safeRequest.longitude,
		)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(" + "GeofenceRequest" + ")"
}
