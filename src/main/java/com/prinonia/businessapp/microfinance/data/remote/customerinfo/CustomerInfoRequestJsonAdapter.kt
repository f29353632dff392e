/*
 * Reads and writes CustomerInfoRequest as JSON with Moshi, using the property names as keys.
 * fromJson matches each key against options and decodes its value into a nullable local. It builds
 * the object only after endObject, once all four fields are known. toJson writes the four keys in
 * a fixed order. One String adapter serves all three text fields.
 */
package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.payment.params.CustomerParam

class CustomerInfoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerInfoRequest>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wallet", "fingerPrintId",
      "simSerial", "customerParam")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val customerParamAdapter: JsonAdapter<CustomerParam> =
      moshi.adapter(CustomerParam::class.java, emptySet(), "customerParam")

  override fun fromJson(reader: JsonReader): CustomerInfoRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var customerParam: CustomerParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any field throws at once
      // rather than waiting for the final check.
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId",
            reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        3 -> customerParam = customerParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerParam", "customerParam", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field absent from the object throws missingProperty here, so a partly filled request is
    // never returned.
    return CustomerInfoRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        customerParam = customerParam ?: throw Util.missingProperty("customerParam",
            "customerParam", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerInfoRequest?) {
    // Null is rejected, so callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wallet")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.name("customerParam")
    customerParamAdapter.toJson(writer, value.customerParam)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the resulting text: 21 characters for the prefix, 19
   * for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CustomerInfoRequest").append(')')
    }
}
