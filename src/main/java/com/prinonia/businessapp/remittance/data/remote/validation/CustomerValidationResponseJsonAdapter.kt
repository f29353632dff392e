/*
 * Converts CustomerValidationResponse to and from JSON using one string adapter and a two-key
 * Options table, both built in the constructor. fromJson accepts the two keys in any order, skips
 * unknown keys, and throws on a null or missing value, while toJson writes both keys in a fixed
 * order.
 */
package com.prinonia.businessapp.remittance.data.remote.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerValidationResponseJsonAdapter : JsonAdapter<CustomerValidationResponse> {
  private val stringAdapter: JsonAdapter<String>

  private val options: JsonReader.Options

  constructor(moshi: Moshi) {
    this.stringAdapter = moshi.adapter<kotlin.String>(String::class.java, emptySet(), "transactionReferenceId")
    // Index 0 selects transactionReferenceId and index 1 selects remittanceSessionId in the when
    // inside fromJson.
    options = JsonReader.Options.of("transactionReferenceId", "remittanceSessionId")
  }

  override fun fromJson(reader: JsonReader): CustomerValidationResponse {
    var transactionReferenceId: String? = null
    var remittanceSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unrecognised keys give -1 and are skipped along with their values, so added response
      // fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> transactionReferenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "transactionReferenceId", "transactionReferenceId", reader)

        1 -> remittanceSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "remittanceSessionId", "remittanceSessionId", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, and missingProperty throws; for example,
    // {"transactionReferenceId":"x"} alone fails on remittanceSessionId.
    return CustomerValidationResponse(
        transactionReferenceId = transactionReferenceId ?: throw Util.missingProperty("transactionReferenceId",
            "transactionReferenceId", reader),
        remittanceSessionId = remittanceSessionId ?: throw Util.missingProperty("remittanceSessionId",
            "remittanceSessionId", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CustomerValidationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are written every time because neither property is nullable.
    writer.beginObject()
    writer.name("transactionReferenceId")
    stringAdapter.toJson(writer, value.transactionReferenceId)
    writer.name("remittanceSessionId")
    stringAdapter.toJson(writer, value.remittanceSessionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CustomerValidationResponse").append(')')
  }
}
