/*
 * Converts MetadataRequest to and from a JSON object with the keys msisdn, fingerPrintId and
 * simSerial, all three required non-null strings. Reading walks the object's keys and matches each
 * one against options by index. Each value is decoded with the one shared String adapter, and the
 * request is built only after the whole object has been read. Writing emits the three keys in a
 * fixed order.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @formatter:off
 * ```
 */
class MetadataRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataRequest>() {
  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for msisdn, 1 for
   * fingerPrintId and 2 for simSerial.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "msisdn", 
      "fingerPrintId", 
      "simSerial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): MetadataRequest {
    // Null here means the key has not been seen yet; an explicit JSON null throws unexpectedNull
    // instead, and a repeated key overwrites the earlier value.
    var wallet: String? = null
    var fingerPrintId:String? = null
    var simSerial: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetadataRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader), 
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?:throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.endObject()
  }

  /**
   * Capacity 37 is exactly the length of the result: 21 prefix characters, 15 for the type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MetadataRequest").append(')') }
}
