/*
 * Reads and writes one Application entry of the history list. fromJson keeps each field in a
 * nullable local and loops over the object's names. It routes each matched name through the shared
 * String adapter or the Commission adapter. Only after endObject does it check that all six
 * required strings were seen. Unknown names are skipped together with their values, so extra
 * fields do not fail the read. toJson emits all seven names in the order of the options table.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryResponse.Application
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryResponse.Application.Commission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationHistoryResponse_ApplicationJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Application>() {
	/**
	 * selectName returns an index into this list, from 0 for customerNumber through 6 for
	 * requestTime, and each index matches a when branch below.
	 */
	private val options: Options = Options.of("customerNumber", "commission", "status",
		"serviceName", "idType", "applicationId", "requestTime")

	/**
	 * One String adapter instance is reused for all six string fields.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"customerNumber")

	/**
	 * The adapter Moshi supplies for Commission. commission is the only field here that may stay
	 * null.
	 */
	private val nullableCommissionAdapter: JsonAdapter<Commission?> =
		moshi.adapter(Commission::class.java, emptySet(), "commission")

	override fun toString(): String = "GeneratedJsonAdapter(ApplicationHistoryResponse.Application)"

	override fun fromJson(reader: JsonReader): Application {
		var customerNumber: String? = null
		var commission: Commission? = null
		var status: String? = null
		var serviceName: String? = null
		var idType: String? = null
		var applicationId: String? = null
		var requestTime: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A key present with the value null throws unexpectedNull at once, naming the JSON
				// key and the reader's path.
				0 -> customerNumber = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("customerNumber", "customerNumber", reader)
				// There is no null check here, so both an explicit null and a missing commission
				// key leave the local null.
				1 -> commission = nullableCommissionAdapter.fromJson(reader)
				2 -> status = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("status", "status", reader)
				3 -> serviceName = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("serviceName", "serviceName", reader)
				4 -> idType = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("idType", "idType", reader)
				5 -> applicationId = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("applicationId", "applicationId", reader)
				6 -> requestTime = stringAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("requestTime", "requestTime", reader)
				-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				// skipValue consumes the whole value, including nested objects or arrays, so the
				// loop stays aligned on the next name.
				reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A duplicate key keeps its last value, because each branch overwrites the local. A
		// missing required key, such as no requestTime, throws missingProperty here.
		return Application(
			customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber",
				"customerNumber", reader),
			commission = commission,
			status = status ?: throw Util.missingProperty("status", "status", reader),
			serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName",
				reader),
			idType = idType ?: throw Util.missingProperty("idType", "idType", reader),
			applicationId = applicationId ?: throw Util.missingProperty("applicationId",
				"applicationId", reader),
			requestTime = requestTime ?: throw Util.missingProperty("requestTime", "requestTime",
				reader),
		)
	}

	/**
	 * Requires a non-null value. Callers that need null output wrap this adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: Application?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("customerNumber")
		stringAdapter.toJson(writer, value.customerNumber)
		writer.name("commission")
		nullableCommissionAdapter.toJson(writer, value.commission)
		writer.name("status")
		stringAdapter.toJson(writer, value.status)
		writer.name("serviceName")
		stringAdapter.toJson(writer, value.serviceName)
		writer.name("idType")
		stringAdapter.toJson(writer, value.idType)
		writer.name("applicationId")
		stringAdapter.toJson(writer, value.applicationId)
		writer.name("requestTime")
		stringAdapter.toJson(writer, value.requestTime)
		writer.endObject()
	}
}
