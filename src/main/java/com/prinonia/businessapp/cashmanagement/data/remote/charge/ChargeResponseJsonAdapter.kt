/*
 * Reads and writes ChargeResponse JSON with Moshi's streaming API, the same way the request
 * adapter does but for five fields. fromJson loops over the object's keys and matches each against
 * options by index. It stores each value in a nullable local and skips unknown keys. When the
 * object ends, every field must have been set, or construction throws. toJson emits the fields in
 * the same order as options.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.charge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeResponse>() {
  /**
   * selectName returns these positions, updateTime 0 through totalAmount 4, and the when branches
   * below rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "chargeType", "actualAmount", "chargeAmount",
      "totalAmount")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "updateTime")
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "actualAmount")

  override fun fromJson(reader: JsonReader): ChargeResponse {
    var updateTime: String? = null
    var chargeType: String? = null
    var actualAmount: Double? = null
    var chargeAmount: Double? = null
    var totalAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of being stored, because every
        // ChargeResponse property is non-null.
        0 -> updateTime =  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
        1 -> chargeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeType", "chargeType", reader)
        2 -> actualAmount =  doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualAmount",
            "actualAmount", reader)
        3 -> chargeAmount =  doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeAmount",
            "chargeAmount", reader)
        4 -> totalAmount =  doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor argument order, so when several keys are absent, the error
    // names the first one, such as updateTime.
    return ChargeResponse(updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        chargeType ?: throw Util.missingProperty("chargeType", "chargeType", reader), actualAmount ?: throw Util.missingProperty("actualAmount", "actualAmount", reader), chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader), totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ChargeResponse?) {
    // Null values are not written as JSON null; use nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("chargeType")
    stringAdapter.toJson(writer, value_.chargeType)
    writer.name("actualAmount")
    doubleAdapter.toJson(writer, value_.actualAmount)
    writer.name("chargeAmount")
    doubleAdapter.toJson(writer, value_.chargeAmount)
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact label length: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChargeResponse").append(')')
  }
}
