/*
 * Converts PaymentRequest objects to and from JSON objects with Moshi, using nine keys. When
 * reading, each key is matched against a fixed options table and its value is parsed with one of
 * four delegate adapters. The value is kept in a local until the object ends, and the constructor
 * call then demands every property. Writing emits the same nine keys in table order. The JSON key
 * "msisdn" carries the wallet property in both directions, while every other key matches its
 * property name.
 */
package com.prinonia.businessapp.microfinance.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequest>() {
  /**
   * Key order here fixes the indices that selectName returns and that the branches in fromJson
   * match, so inserting or reordering a key means renumbering those branches; index 0, "msisdn",
   * feeds wallet.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "encryptedPin", "pinNonce", "trxOutsideAgentLocation", "deviatedDistance",
      "allowedDistance", "params")

  /**
   * One String adapter serves all six string keys, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "deviatedDistance")

  /**
   * Moshi's int reading rejects a number that is not exactly an int, such as 1.5, instead of
   * rounding it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "allowedDistance")

  /**
   * Map values are boxed Double because a generic Map cannot hold primitive values.
   */
  private val mapAdapter: JsonAdapter<Map<String, Double>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "params")

  /**
   * Each local stays null until its key is seen, and a repeated key overwrites the earlier value.
   * A key present with JSON null fails at once with unexpectedNull. An absent key fails only after
   * the whole object is read, with missingProperty. Example: {"msisdn":"x"} throws missingProperty
   * for fingerPrintId, the first absent one the constructor arguments check.
   */
  override fun fromJson(reader: JsonReader): PaymentRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var encryptedPin: String? = null
    var pinNonce: String? = null
    var trxOutsideAgentLocation: String? = null
    var deviatedDistance: Double? = null
    var allowedDistance: Int? = null
    var params: Map<String, Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the "msisdn" key, so the error names both the property, wallet, and that JSON
        // key.
        0 -> wallet = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("simSerial", "simSerial", reader)
        3 -> encryptedPin = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("encryptedPin", "encryptedPin", reader)
        4 -> pinNonce = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pinNonce", "pinNonce", reader)
        5 -> trxOutsideAgentLocation = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("trxOutsideAgentLocation", "trxOutsideAgentLocation",
                reader)
        6 -> deviatedDistance = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviatedDistance", "deviatedDistance", reader)
        7 -> allowedDistance = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("allowedDistance", "allowedDistance", reader)
        8 -> params = mapAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, however
          // deeply the unknown value nests.
          reader.skipValue()
        }
      }
    }
    // Presence checks come only after the closing brace, since a required key may appear anywhere
    // in the object.
    reader.endObject()
    return PaymentRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        encryptedPin = encryptedPin ?: throw Util.missingProperty("encryptedPin", "encryptedPin",
            reader),
        pinNonce = pinNonce ?: throw Util.missingProperty("pinNonce", "pinNonce", reader),
        trxOutsideAgentLocation = trxOutsideAgentLocation ?:
            throw Util.missingProperty("trxOutsideAgentLocation", "trxOutsideAgentLocation",
                reader),
        deviatedDistance = deviatedDistance ?: throw Util.missingProperty("deviatedDistance",
            "deviatedDistance", reader),
        allowedDistance = allowedDistance ?: throw Util.missingProperty("allowedDistance",
            "allowedDistance", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  /**
   * Writes the nine keys in a fixed order, whatever order they were read in. A null request is
   * refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The wallet property is written under "msisdn", mirroring index 0 in fromJson.
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, value_.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, value_.simSerial)
    writer.name("encryptedPin")
    stringAdapter.toJson(writer, value_.encryptedPin)
    writer.name("pinNonce")
    stringAdapter.toJson(writer, value_.pinNonce)
    writer.name("trxOutsideAgentLocation")
    stringAdapter.toJson(writer, value_.trxOutsideAgentLocation)
    writer.name("deviatedDistance")
    doubleAdapter.toJson(writer, value_.deviatedDistance)
    writer.name("allowedDistance")
    intAdapter.toJson(writer, value_.allowedDistance)
    writer.name("params")
    mapAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 14 for "PaymentRequest" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentRequest").append(')') }
}
