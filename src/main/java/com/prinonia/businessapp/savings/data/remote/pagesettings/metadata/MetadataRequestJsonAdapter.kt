/*
 * Converts MetadataRequest to and from a JSON object with keys msisdn, fingerPrintId and
 * simSerial, using one String adapter for all three. The Kotlin property wallet travels under the
 * JSON key msisdn, so error messages carry both names. For the same reason, toJson writes msisdn,
 * never wallet. Every key is required and may not be null, while unknown keys are skipped.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  public override fun fromJson(reader: JsonReader): MetadataRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "msisdn", so a body that sends {"wallet": "x"} does not fill wallet. That key
      // is skipped as unknown, and missingProperty then fails at the end.
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors name the Kotlin property first and the JSON key second, for example wallet and
    // msisdn.
    return MetadataRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataRequest?) {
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
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 characters of prefix, 15 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MetadataRequest").append(')')
  }
}
