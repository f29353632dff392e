/*
 * Converts GarteNex to and from JSON with Moshi, mapping each of its eight string properties to a
 * fixed key, with wallet carried as msisdn. fromJson reads keys in any order into nullable locals,
 * then builds the object only after the whole JSON object is consumed, so it can report which
 * property was missing. toJson writes the keys in the fixed order of the options list. One String
 * adapter is shared by every property.
 */
package com.prinonia.businessapp.b2b.request.data.remote.gartenex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarteNexJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarteNex>() {
  /**
   * The position of each name here is the branch number in fromJson, so reordering or inserting
   * names must be matched there; for example simSerial is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "msisdn",
      "fingerPrintId",
      "simSerial",
      "pinNonce",
      "encryptedPin",
      "amount",
      "businessWallet",
      "requestType",
  )

  /**
   * Looked up once and reused for every field, since all of them are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "wallet",
  )

  override fun toString(): String = "GeneratedJsonAdapter(${"GarteNex"})"

  override fun fromJson(reader: JsonReader): GarteNex {
    // Each local stays null until its key is read, which lets the final check tell a missing key
    // from a present one.
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var pinNonce: String? = null
    var encryptedPin: String? = null
    var amount: String? = null
    var businessWallet: String? = null
    var requestType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name both the Kotlin property and the JSON key, here wallet and msisdn, since
          // the two differ.
          wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
              "msisdn", reader)
        }
        1 -> {
          fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
              "fingerPrintId", reader)
        }
        2 -> {
          simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
              "simSerial", reader)
        }
        3 -> {
          pinNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinNonce",
              "pinNonce", reader)
        }
        4 -> {
          encryptedPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedPin",
              "encryptedPin", reader)
        }
        5 -> {
          amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        }
        6 -> {
          businessWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessWallet",
              "businessWallet", reader)
        }
        7 -> {
          requestType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestType",
              "requestType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys and their values, including nested objects, are skipped, so extra
          // server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first null in argument order throws, so a body lacking both amount and requestType
    // reports amount.
    return GarteNex(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        pinNonce = pinNonce ?: throw Util.missingProperty("pinNonce", "pinNonce", reader),
        encryptedPin = encryptedPin ?: throw Util.missingProperty("encryptedPin", "encryptedPin", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        businessWallet = businessWallet ?: throw Util.missingProperty("businessWallet", "businessWallet", reader),
        requestType = requestType ?: throw Util.missingProperty("requestType", "requestType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GarteNex?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, all eight every time.
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("pinNonce")
    stringAdapter.toJson(writer, value_.pinNonce)
    writer.name("encryptedPin")
    stringAdapter.toJson(writer, value_.encryptedPin)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("businessWallet")
    stringAdapter.toJson(writer, value_.businessWallet)
    writer.name("requestType")
    stringAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }
}
