/*
 * Converts a GeofenceResponse to and from JSON. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. After the object closes, it requires updateTime, allowedDistance
 * and trxOutsideAgentLocation. deviatedDistance may be absent or null. toJson writes all four keys
 * in a fixed order. The options indexes must match the when branches.
 */
package com.prinonia.businessapp.core.data.remote.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GeofenceResponse].
 */
class GeofenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceResponse>() {
	/**
	 * Index order here drives the when branches in fromJson: 0 is updateTime and 3 is
	 * trxOutsideAgentLocation.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"updateTime",
		"allowedDistance",
		"deviatedDistance",
		"trxOutsideAgentLocation",
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"updateTime",
	)
	/**
	 * Moshi's Int adapter rejects non-integral numbers, so an allowedDistance of 1.5 fails the
	 * parse.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(
		Int::class.java,
		emptySet(),
		"allowedDistance",
	)
	/**
	 * javaObjectType gives the boxed Double, so a JSON null reads as null instead of throwing as
	 * the primitive adapter in the request adapter does.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
		Double::class.javaObjectType,
		emptySet(),
		"deviatedDistance",
	)

	override fun fromJson(reader: JsonReader): GeofenceResponse {
		reader.beginObject()
		var updateTime: String? = null
		var allowedDistance: Int? = null
		var deviatedDistance: Double? = null
		var trxOutsideAgentLocation: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> updateTime = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"updateTime",
						"updateTime",
						reader,
					)

				1 -> allowedDistance = intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"allowedDistance",
						"allowedDistance",
						reader,
					)

				// There is no null check here: a JSON null and a missing key both leave
				// deviatedDistance null.
				2 -> deviatedDistance = nullableDoubleAdapter.fromJson(reader)

				3 -> trxOutsideAgentLocation = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"trxOutsideAgentLocation",
						"trxOutsideAgentLocation",
						reader,
					)
			}
		}
		reader.endObject()

		// deviatedDistance is passed through unchecked, while the other three fields throw
		// missingProperty when absent.
		return GeofenceResponse(
			updateTime = updateTime ?: throw Util.missingProperty(
				"updateTime",
				"updateTime",
				reader,
			),
			allowedDistance = allowedDistance ?: throw Util.missingProperty(
				"allowedDistance",
				"allowedDistance",
				reader,
			),
			deviatedDistance = deviatedDistance,
			trxOutsideAgentLocation = trxOutsideAgentLocation ?: throw Util.missingProperty(
				"trxOutsideAgentLocation",
				"trxOutsideAgentLocation",
				reader,
			),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		response: GeofenceResponse?,
	) {
		// A null response throws instead of writing a JSON null.
		val safeResponse =
			response ?: throw NullPointerException(
				"value_ was null! " + "Wrap in .nullSafe() to write nullable values."
			)

		writer.beginObject()
		writer.name("updateTime")
		stringAdapter.toJson(
			writer,
			safeResponse.updateTime,
		)
		writer.name("allowedDistance")
		intAdapter.toJson(
			writer,
			safeResponse.allowedDistance,
		)
		writer.name("deviatedDistance")
		// A null deviatedDistance goes through the nullable adapter, so writing it does not throw.
		nullableDoubleAdapter.toJson(
			writer,
			safeResponse.deviatedDistance,
		)
		writer.name("trxOutsideAgentLocation")
		stringAdapter.toJson(
			writer,
			safeResponse.trxOutsideAgentLocation,
		)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(" + "GeofenceResponse" + ")"
}
