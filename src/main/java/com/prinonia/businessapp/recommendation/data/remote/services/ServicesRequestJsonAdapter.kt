/*
 * Reads and writes ServicesRequest as a JSON object through Moshi, with one shared String adapter
 * handling all four fields. fromJson matches each key by its index in a fixed options table and
 * stores the value in a nullable local. It skips unknown keys and builds the object only after the
 * closing brace, so a missing or null field fails with both its Kotlin and JSON names. toJson
 * writes the four keys in a fixed order.
 */
package com.prinonia.businessapp.recommendation.data.remote.services

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class ServicesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesRequest>() {
  /**
   * This order fixes the indices that selectName returns: 0 is msisdn and 3 is customerMsisdn.
   * Adding a key means adding its branch at the same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "customerMsisdn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  public override fun fromJson(reader: JsonReader): ServicesRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var customerMsisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // An explicit JSON null throws at once, naming the Kotlin property wallet and the JSON
          // key msisdn. A repeated key simply overwrites the earlier value.
          0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
              "msisdn", reader)

          1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fingerPrintId", "fingerPrintId", reader)

          2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
              "simSerial", reader)

          3 -> customerMsisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "customerMsisdn", "customerMsisdn", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    // Absent keys are checked only after the whole object is read, because keys may arrive in any
    // order.
    reader.endObject()
    return ServicesRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        customerMsisdn = customerMsisdn ?: throw Util.missingProperty("customerMsisdn",
            "customerMsisdn", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("customerMsisdn")
    stringAdapter.toJson(writer, value_.customerMsisdn)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServicesRequest").append(')')
  }
}
