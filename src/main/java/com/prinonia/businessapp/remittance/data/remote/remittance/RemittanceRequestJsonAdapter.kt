/*
 * Converts RemittanceRequest to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, matching each one by index against options. It builds the object only after the
 * JSON object has closed, so any absent or null field raises an exception instead of taking a
 * default. toJson writes all nine fields under their JSON names in one fixed order. The string,
 * double and int adapters are taken from the Moshi instance once, at construction, and serve both
 * directions.
 */
package com.prinonia.businessapp.remittance.data.remote.remittance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemittanceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemittanceRequest>() {
  /**
   * Each index here is a case label in fromJson, so any change to this order must be matched
   * there; 0 is msisdn and 8 is allowedDistance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "encryptedPin", "pinNonce", "partnerCode", "trxOutsideAgentLocation",
      "deviatedDistance", "allowedDistance")

  /**
   * One String adapter serves all seven string fields, and the name argument is used by Moshi in
   * its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wallet")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "deviatedDistance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "allowedDistance")

  /**
   * The capacity 39 is the exact label length: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemittanceRequest").append(')') }

  override fun fromJson(reader: JsonReader): RemittanceRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var encryptedPin: String? = null
    var pinNonce: String? = null
    var partnerCode: String? = null
    var trxOutsideAgentLocation: String? = null
    var deviatedDistance: Double? = null
    var allowedDistance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails at once, and the message names both the
        // property wallet and the key msisdn.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId",
            reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial",
            reader)
        3 -> encryptedPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedPin", "encryptedPin",
            reader)
        4 -> pinNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinNonce", "pinNonce", reader)
        5 -> partnerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerCode", "partnerCode",
            reader)
        6 -> trxOutsideAgentLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxOutsideAgentLocation",
            "trxOutsideAgentLocation", reader)
        7 -> deviatedDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviatedDistance",
            "deviatedDistance", reader)
        8 -> allowedDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedDistance",
            "allowedDistance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the ignored value; otherwise
          // the next selectName would land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty here. For
    // example, a body that lacks pinNonce fails even though every other key was read. A repeated
    // key overwrites its local, so the last value wins.
    return RemittanceRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        encryptedPin = encryptedPin ?: throw Util.missingProperty("encryptedPin", "encryptedPin", reader),
        pinNonce = pinNonce ?: throw Util.missingProperty("pinNonce", "pinNonce", reader),
        partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partnerCode", reader),
        trxOutsideAgentLocation = trxOutsideAgentLocation ?: throw Util.missingProperty("trxOutsideAgentLocation",
            "trxOutsideAgentLocation", reader),
        deviatedDistance = deviatedDistance ?: throw Util.missingProperty("deviatedDistance", "deviatedDistance",
            reader),
        allowedDistance = allowedDistance ?: throw Util.missingProperty("allowedDistance", "allowedDistance",
            reader)
    )
  }

  /**
   * value_ is nullable only because the JsonAdapter signature allows it; a caller that may pass
   * null must wrap the adapter with nullSafe(), or this throws.
   */
  override fun toJson(writer: JsonWriter, value_: RemittanceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    // Keys are written in the same order as options, and msisdn carries the wallet value.
    stringAdapter.toJson(writer, value_!!.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("encryptedPin")
    stringAdapter.toJson(writer, value_.encryptedPin)
    writer.name("pinNonce")
    stringAdapter.toJson(writer, value_.pinNonce)
    writer.name("partnerCode")
    stringAdapter.toJson(writer, value_.partnerCode)
    writer.name("trxOutsideAgentLocation")
    stringAdapter.toJson(writer, value_.trxOutsideAgentLocation)
    writer.name("deviatedDistance")
    // deviatedDistance goes out through the Double adapter and allowedDistance through the Int
    // adapter, so the second is written without a fraction.
    doubleAdapter.toJson(writer, value_.deviatedDistance)
    writer.name("allowedDistance")
    intAdapter.toJson(writer, value_.allowedDistance)
    writer.endObject()
  }
}
