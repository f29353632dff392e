/*
 * Converts an AuthorizeRequest to and from a JSON object of ten fields, writing and reading the
 * Kotlin property wallet under the JSON name "msisdn". Reading walks the object once, matching
 * each key by index against options into nullable locals, and builds the data class only after the
 * object is closed. Writing emits every field in a fixed order. One String, one Double and one Int
 * adapter, all taken from the Moshi instance passed to the constructor, handle both directions.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AuthorizeRequest].
 */
@StabilityInferred(parameters = 0)
class AuthorizeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizeRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow this exact order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial", "sessionKey",
      "sessionId", "resultCode", "resultDesc", "trxOutsideAgentLocation", "deviatedDistance",
      "allowedDistance")

  /**
   * This one adapter serves all eight string fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "deviatedDistance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "allowedDistance")

  /**
   * Locals start as null so that, after the loop, an absent key can be told apart from a read one.
   * An explicit JSON null throws unexpectedNull at once, while a key that never appears throws
   * missingProperty during construction. A repeated key overwrites the earlier value, so the last
   * one wins.
   */
  public override fun fromJson(reader: JsonReader): AuthorizeRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var sessionKey: String? = null
    var sessionId: String? = null
    var resultCode: String? = null
    var resultDesc: String? = null
    var trxOutsideAgentLocation: String? = null
    var deviatedDistance: Double? = null
    var allowedDistance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"msisdn":"x","extra":1}, "msisdn" gives 0 and sets wallet, while "extra" gives -1, so
      // both its name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)

        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)

        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)

        3 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
            "sessionKey", reader)

        4 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)

        5 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "resultCode", reader)

        6 -> resultDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultDesc",
            "resultDesc", reader)

        7 -> trxOutsideAgentLocation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader)

        8 -> deviatedDistance = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviatedDistance", "deviatedDistance", reader)

        9 -> allowedDistance = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowedDistance", "allowedDistance", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in constructor order, so the first absent field is the one reported;
    // an object lacking both "msisdn" and "sessionId" fails on wallet/msisdn.
    return AuthorizeRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId",
            reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
        resultDesc = resultDesc ?: throw Util.missingProperty("resultDesc", "resultDesc", reader),
        trxOutsideAgentLocation = trxOutsideAgentLocation ?:
            throw Util.missingProperty("trxOutsideAgentLocation", "trxOutsideAgentLocation", reader),
        deviatedDistance = deviatedDistance ?:
            throw Util.missingProperty("deviatedDistance", "deviatedDistance", reader),
        allowedDistance = allowedDistance ?:
            throw Util.missingProperty("allowedDistance", "allowedDistance", reader)
    )
  }

  /**
   * All ten keys are always written, in the same order and with the same names that fromJson
   * accepts, so output from this method reads back into an equal AuthorizeRequest.
   */
  public override fun toJson(writer: JsonWriter, `value`: AuthorizeRequest?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, `value`.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, `value`.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, `value`.simSerial)
    writer.name("sessionKey")
    stringAdapter.toJson(writer, `value`.sessionKey)
    writer.name("sessionId")
    stringAdapter.toJson(writer, `value`.sessionId)
    writer.name("resultCode")
    stringAdapter.toJson(writer, `value`.resultCode)
    writer.name("resultDesc")
    stringAdapter.toJson(writer, `value`.resultDesc)
    writer.name("trxOutsideAgentLocation")
    stringAdapter.toJson(writer, `value`.trxOutsideAgentLocation)
    writer.name("deviatedDistance")
    doubleAdapter.toJson(writer, `value`.deviatedDistance)
    writer.name("allowedDistance")
    intAdapter.toJson(writer, `value`.allowedDistance)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 16
   * for "AuthorizeRequest" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AuthorizeRequest").append(')')
  }
}
