/*
 * Reads and writes TransactionReportingRequest as a flat JSON object of six strings through one
 * shared Moshi String adapter. fromJson matches each key to a slot by its position in options and
 * skips unknown keys. It builds the object only after the closing brace, so key order in the input
 * does not matter. toJson writes the keys in a fixed order: msisdn, fingerPrintId, simSerial,
 * transactionId, allegationType, reason.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TransactionReportingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionReportingRequest>() {
  /**
   * Positions 0 to 5 line up with the when branches in fromJson; the wallet property is read from
   * the key "msisdn", not "wallet".
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "msisdn", "fingerPrintId", "simSerial", "transactionId", "allegationType", "reason"
  )

  /**
   * One String adapter serves all six properties; "wallet" is only the property name Moshi uses in
   * its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
      emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): TransactionReportingRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var transactionId: String? = null
    var allegationType: String? = null
    // Each slot stays null until its key is read, and that null is how an absent key is detected
    // after the loop.
    var reason: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present but null, as in {"msisdn":null}, throws at once, naming wallet
          // and msisdn, before the missing-key check is reached.
          wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "msisdn", reader)
        }
        1 -> {
          fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
              "fingerPrintId", reader)
        }
        2 -> {
          simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial", "simSerial",
              reader)
        }
        3 -> {
          transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
              "transactionId", reader)
        }
        4 -> {
          allegationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allegationType",
              "allegationType", reader)
        }
        5 -> {
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
        }
      }
    }
    reader.endObject()
    // Any slot still null here means its key never appeared. Arguments are evaluated in
    // declaration order, so when both reason and simSerial are absent, the error reports
    // simSerial.
    return TransactionReportingRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
        allegationType = allegationType ?: throw Util.missingProperty("allegationType", "allegationType", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionReportingRequest?) {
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
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("allegationType")
    stringAdapter.toJson(writer, value_.allegationType)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(")
    append("TransactionReportingRequest")
    append(')')
  }
}
