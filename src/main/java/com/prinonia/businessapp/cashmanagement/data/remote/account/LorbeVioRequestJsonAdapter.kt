/*
 * Serializes and parses LorbeVioRequest, keyed by JSON names. Error messages carry both the Kotlin
 * property name and the JSON name, such as wallet and msisdn. fromJson collects the four string
 * values in any key order and skips unknown keys, then builds the request once the object closes.
 * toJson writes the keys back in a fixed order. All four values are required: a JSON null fails as
 * soon as it is read, while an absent key fails only after endObject.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for LorbeVioRequest; the wallet property maps to the JSON key "msisdn".
 */
class LorbeVioRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorbeVioRequest>() {
  /**
   * Indices 0 to 3 follow this key order and must match the when branches below; matching is done
   * on msisdn, not on wallet.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "accountHash")

  /**
   * A single String adapter handles all four properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): LorbeVioRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var accountHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wallet", "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("simSerial", "simSerial", reader)
        3 -> accountHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountHash", "accountHash", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several keys are missing, the exception names the first one in constructor order, so
    // wallet is reported before fingerPrintId.
    return LorbeVioRequest(
        wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        accountHash ?: throw Util.missingProperty("accountHash", "accountHash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LorbeVioRequest?) {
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
    writer.name("accountHash")
    stringAdapter.toJson(writer, value_.accountHash)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = java.lang.StringBuilder(42).append("GeneratedJsonAdapter(").append("LorbeVioRequest")
            .append(')')
    return sb.toString()
  }
}
