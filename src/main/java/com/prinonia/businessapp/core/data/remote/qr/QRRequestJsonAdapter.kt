/*
 * Converts QRRequest to and from JSON with Moshi's streaming reader and writer, renaming the
 * wallet property to the msisdn key. Both directions share one String adapter and one Double
 * adapter, built from the Moshi instance at construction. fromJson gathers fields into nullable
 * locals, then checks that every one was present before building the object. toJson writes all
 * seven keys in a fixed order.
 */
package com.prinonia.businessapp.core.data.remote.qr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QRRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QRRequest>() {
  /**
   * Key order fixes the indices that selectName returns, so index 0 is msisdn and 6 is qrContent;
   * the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "deviceModel", "latitude", "longitude", "qrContent")

  /**
   * One String adapter is reused for all five text fields, and the Double adapter below serves
   * both coordinates.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  /**
   * Capacity 31 is the exact length: 21 characters of GeneratedJsonAdapter( plus 9 of QRRequest
   * plus the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("QRRequest").append(')') }

  override fun fromJson(reader: JsonReader): QRRequest {
    // Each local stays null until its key is read, which is how missing keys are detected after
    // the loop; a repeated key simply overwrites the earlier value.
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var deviceModel: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var qrContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null throws at once, naming both the property wallet
        // and the JSON key msisdn.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn",
            reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("simSerial", "simSerial", reader)
        3 -> deviceModel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceModel", "deviceModel", reader)
        4 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        5 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        6 -> qrContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrContent",
            "qrContent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the seven keys absent from the object throws missingProperty here; there are no
    // defaults, so an object without qrContent, for example, fails.
    return QRRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel",
            reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        qrContent = qrContent ?: throw Util.missingProperty("qrContent", "qrContent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QRRequest?) {
    // Writing a null request is refused rather than emitting JSON null; callers that need null
    // must wrap the adapter with nullSafe().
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
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("qrContent")
    stringAdapter.toJson(writer, value_.qrContent)
    writer.endObject()
  }
}
