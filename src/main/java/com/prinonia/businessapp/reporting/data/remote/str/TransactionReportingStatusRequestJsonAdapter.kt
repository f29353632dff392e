/*
 * Converts TransactionReportingStatusRequest to and from a JSON object with the keys msisdn,
 * fingerPrintId and simSerial, where msisdn carries the wallet property. One String adapter
 * handles all three values. fromJson gathers them into nullable locals, and only once the object
 * closes does it check that each was present and non-null before building the request.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionReportingStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionReportingStatusRequest>() {
  /**
   * Key order fixes what selectName returns: 0 for msisdn, 1 for fingerPrintId, 2 for simSerial,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "wallet")

  override fun toString(): String = buildString(55) {
    this.append("GeneratedJsonAdapter(").append("TransactionReportingStatusRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionReportingStatusRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          wallet = this.stringAdapter.fromJson(reader)
          if (wallet == null) {
            // An explicit JSON null fails at once, reported under the property name wallet and the
            // JSON name msisdn.
            throw Util.unexpectedNull("wallet", "msisdn", reader)
          }
        }

        1 -> {
          fingerPrintId = this.stringAdapter.fromJson(reader)
          if (fingerPrintId == null) {
            throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
          }
        }

        2 -> {
          simSerial = this.stringAdapter.fromJson(reader)
          if (simSerial == null) {
            throw Util.unexpectedNull("simSerial", "simSerial", reader)
          }
        }
      }
    }
    reader.endObject()
    return when {
      // Absent keys are caught only after the loop, checked in property order, so if msisdn and
      // simSerial are both missing the error names wallet.
      wallet == null -> throw Util.missingProperty("wallet", "msisdn", reader)
      fingerPrintId == null -> throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader)
      simSerial == null -> throw Util.missingProperty("simSerial", "simSerial", reader)
      else -> TransactionReportingStatusRequest(
              wallet = wallet,
              fingerPrintId = fingerPrintId,
              simSerial = simSerial
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: TransactionReportingStatusRequest?) {
    // A null value is refused; wrap the adapter with nullSafe to write JSON null instead.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("msisdn")
    this.stringAdapter.toJson(writer, value.wallet)
    writer.name("fingerPrintId")
    this.stringAdapter.toJson(writer, value.fingerPrintId)
    writer.name("simSerial")
    this.stringAdapter.toJson(writer, value.simSerial)
    writer.endObject()
  }
}
