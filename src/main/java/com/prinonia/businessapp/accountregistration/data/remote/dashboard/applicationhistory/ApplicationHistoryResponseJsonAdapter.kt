/*
 * Turns a JSON object into an ApplicationHistoryResponse and back. fromJson walks the object's
 * names once and matches each against the options table by index. It hands each value to either a
 * String adapter or a list adapter obtained from Moshi, and builds the response only after the
 * object closes. Unknown names are skipped, a missing or null applications entry raises an error,
 * and nextPageToken stays null when absent. toJson writes both names in a fixed order.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryResponse.Application
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationHistoryResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ApplicationHistoryResponse>() {
	/**
	 * selectName returns index 0 or 1 from this list, and those indexes pick the when branches in
	 * fromJson, so the order here must match them.
	 */
	private val options: Options = Options.of("nextPageToken", "applications")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextPageToken")

	/**
	 * Builds the List<Application> type so that Moshi supplies a list adapter, which parses each
	 * array item with the Application adapter.
	 */
	private val listOfApplicationAdapter: JsonAdapter<List<Application>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, Application::class.java),
			emptySet(),
			"applications",
		)

	override fun toString(): String = "GeneratedJsonAdapter(ApplicationHistoryResponse)"

	override fun fromJson(reader: JsonReader): ApplicationHistoryResponse {
		var nextPageToken: String? = null
		var applications: List<Application>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					nextPageToken = stringAdapter.fromJson(reader)
				}

				1 -> {
					// An explicit JSON null fails here. A key that never appears fails later, in
					// the constructor call, with missingProperty instead.
					applications = listOfApplicationAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("applications", "applications", reader)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"applications":[]} yields a null token and an empty list, while {} throws
		// missingProperty.
		return ApplicationHistoryResponse(
			nextPageToken = nextPageToken,
			applications = applications ?: throw Util.missingProperty("applications", "applications", reader),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value: ApplicationHistoryResponse?,
	) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("nextPageToken")
		stringAdapter.toJson(writer, value.nextPageToken)
		writer.name("applications")
		listOfApplicationAdapter.toJson(writer, value.applications)
		writer.endObject()
	}
}
