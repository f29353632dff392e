/*
 * Converts SdkInitializerRequest to and from JSON, mapping the Kotlin property wallet to the JSON
 * key "msisdn". fromJson matches keys in any order, skips unknown ones, and throws when any of the
 * five is absent or null. toJson writes all five in a fixed order using one shared string adapter,
 * because every field is a String.
 */
package com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SdkInitializerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SdkInitializerRequest>() {
  /**
   * The first name is the JSON key "msisdn", not the property name wallet, so JSON containing
   * "wallet" falls into the unknown-key branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "service", "idType")

  /**
   * A single String adapter serves all five fields; the name passed here affects only how Moshi
   * looks up the adapter, not which keys are read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SdkInitializerRequest").append(')') }

  override fun fromJson(reader: JsonReader): SdkInitializerRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var service: String? = null
    var idType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property (wallet) and the JSON key (msisdn), so a message can
        // be traced to either side of the mapping.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        3 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
            "service", reader)
        4 -> idType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idType",
            "idType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SdkInitializerRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        service = service ?: throw Util.missingProperty("service", "service", reader),
        idType = idType ?: throw Util.missingProperty("idType", "idType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SdkInitializerRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property is written back under "msisdn", so toJson followed by fromJson restores the
    // same value.
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value.simSerial)
    writer.name("service")
    stringAdapter.toJson(writer, value.service)
    writer.name("idType")
    stringAdapter.toJson(writer, value.idType)
    writer.endObject()
  }
}
