/*
 * Converts InitBEyeSessionRequest to and from JSON with Moshi. Reading walks the object once,
 * matches each key against a fixed option list and fills local nullable slots. It builds the
 * request only after endObject, so both an explicit null and an absent key throw. Writing emits
 * all three keys in a fixed order through one shared String adapter.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitBEyeSessionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitBEyeSessionRequest>() {
  /**
   * The positions 0, 1 and 2 here are the indexes selectName returns in fromJson, so reordering
   * this list without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
        "msisdn",
        "fingerPrintId",
        "simSerial",
      )


  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InitBEyeSessionRequest").append(')') }

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msisdn")

  override fun fromJson(reader: JsonReader): InitBEyeSessionRequest {
    var msisdn: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, because each branch overwrites its slot.
      when (reader.selectName(options)) {
        0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial",
            reader)
        -1 -> {
          // Unknown keys return -1, and skipping both the name and the value lets extra fields in
          // the input pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InitBEyeSessionRequest(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitBEyeSessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.endObject()
  }
}
