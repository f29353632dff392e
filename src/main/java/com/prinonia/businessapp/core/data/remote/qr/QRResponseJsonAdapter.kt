/*
 * Reads and writes QRResponse JSON with Moshi, using one shared String adapter for all three
 * fields. fromJson fills nullable locals in a loop, then requires each of the three keys before
 * constructing the result. toJson writes them in a fixed order.
 */
package com.prinonia.businessapp.core.data.remote.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QRResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QRResponse>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to walletId, qrType and updateTime in the when
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("walletId", "qrType",
      "updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "walletId")

  /**
   * Capacity 32 equals 21 characters of GeneratedJsonAdapter( plus 10 of QRResponse plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QRResponse").append(')') }

  override fun fromJson(reader: JsonReader): QRResponse {
    var walletId: String? = null
    var qrType: String? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any field throws unexpectedNull; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId",
            "walletId", reader)
        1 -> qrType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrType", "qrType",
            reader)
        2 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped, name and value, so extra response fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty; a body with only walletId and qrType, for example,
    // fails on updateTime.
    return QRResponse(
        walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
        qrType = qrType ?: throw Util.missingProperty("qrType", "qrType", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QRResponse?) {
    // Null values are rejected; wrapping with nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("walletId")
    stringAdapter.toJson(writer, value_.walletId)
    writer.name("qrType")
    stringAdapter.toJson(writer, value_.qrType)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
