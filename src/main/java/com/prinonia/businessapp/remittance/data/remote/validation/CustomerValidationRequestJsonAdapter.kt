/*
 * Converts CustomerValidationRequest to and from JSON with Moshi, mapping property names to wire
 * keys such as wallet to "msisdn" and customerWallet to "customerMsisdn". The constructor looks up
 * a string adapter and a Map<String, Any> adapter from the given Moshi instance and builds an
 * Options table of the seven keys, and both fromJson and toJson rely on these. fromJson reads keys
 * in any order, skips unknown ones, and throws on any null or missing value. toJson writes all
 * seven keys in one fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class CustomerValidationRequestJsonAdapter : JsonAdapter<CustomerValidationRequest> {
  private val stringAdapter: JsonAdapter<String>

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>

  private val options: JsonReader.Options

  constructor(moshi: Moshi) {
    // This single string adapter is reused for all six string properties.
    this.stringAdapter = moshi.adapter<kotlin.String>(String::class.java, emptySet(), "wallet")
    // Builds the parameterized type Map<String, Any> so Moshi can find an adapter for the optional
    // field, because a plain class literal cannot carry generic arguments.
    val type: Type = Types.newParameterizedType(
      kotlin.collections.Map::class.java, String::class.java, Any::class.java
    )
    this.mapOfStringAnyAdapter =
        moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Any>>(type, emptySet(), "optional")
    // selectName returns a key's position in this list, so the order here must match branches 0 to
    // 6 in fromJson.
    options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "customerMsisdn", "nid", "partnerCode", "optional")
  }

  override fun fromJson(reader: JsonReader): CustomerValidationRequest {
    // Each field starts null, so a null left after the loop means that key never appeared in the
    // object.
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var customerWallet: String? = null
    var nid: String? = null
    var partnerCode: String? = null
    var optional: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and its name and value are skipped, so extra fields in the
      // JSON do not fail parsing.
      when (reader.selectName(options)) {
        // A key that is present but set to JSON null throws at once, naming both the property and
        // the JSON key.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)

        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)

        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)

        3 -> customerWallet =  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerWallet",
            "customerMsisdn", reader)

        4 -> nid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nid",
            "nid", reader)

        5 -> partnerCode =  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerCode",
            "partnerCode", reader)

        // The map's values may be any JSON type, and only a null map itself is rejected.
        6 -> optional = mapOfStringAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("optional", "optional", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared throws missingProperty here; for example, an object with six
    // keys but no "nid" fails on nid.
    return CustomerValidationRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        customerWallet = customerWallet ?: throw Util.missingProperty("customerWallet", "customerMsisdn", reader),
        nid = nid ?: throw Util.missingProperty("nid", "nid", reader),
        partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partnerCode", reader),
        optional = optional ?: throw Util.missingProperty("optional", "optional", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CustomerValidationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, and every property is written because none is
    // nullable.
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
      writer.name("customerMsisdn")
      stringAdapter.toJson(writer, value.customerWallet)
      writer.name("nid")
      stringAdapter.toJson(writer, value.nid)
      writer.name("partnerCode")
      stringAdapter.toJson(writer, value.partnerCode)
      writer.name("optional")
      mapOfStringAnyAdapter.toJson(writer, value.optional)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CustomerValidationRequest").append(')')
  }
}
