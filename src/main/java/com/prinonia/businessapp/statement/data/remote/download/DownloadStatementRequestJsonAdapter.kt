/*
 * Converts a DownloadStatementRequest to and from a JSON object with keys msisdn, fingerPrintId,
 * simSerial, fromDate, toDate and type, where msisdn maps to wallet and type maps to
 * statementType. The constructor takes a String adapter and a StatementType adapter from Moshi
 * once, and both directions hand every value to them. Reading collects values into locals and
 * builds the object after the closing brace. Writing emits all six keys in a fixed order.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadStatementRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DownloadStatementRequest>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson; swapping two names would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial", "fromDate", "toDate", "type")

  /**
   * This one adapter serves all five string properties, not only wallet.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  private val statementTypeAdapter: JsonAdapter<StatementType> =
      moshi.adapter(StatementType::class.java, emptySet(), "statementType")

  override fun fromJson(reader: JsonReader): DownloadStatementRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var statementType: StatementType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its later value overwrites the earlier one. An explicit
      // JSON null fails here at once, while an absent key fails only after the object is closed.
      when (reader.selectName(options)) {
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        3 -> fromDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromDate",
            "fromDate", reader)
        4 -> toDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate",
            "toDate", reader)
        5 -> statementType = statementTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statementType", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six properties are required. The first one still null raises a missing-property error
    // that names both the property and its JSON key, such as wallet and msisdn.
    return DownloadStatementRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader),
        fromDate = fromDate ?: throw Util.missingProperty("fromDate", "fromDate", reader),
        toDate = toDate ?: throw Util.missingProperty("toDate", "toDate", reader),
        statementType = statementType ?: throw Util.missingProperty("statementType", "type",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadStatementRequest?) {
    // A null request is refused here instead of being written as JSON null.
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
    writer.name("fromDate")
    stringAdapter.toJson(writer, value_.fromDate)
    writer.name("toDate")
    stringAdapter.toJson(writer, value_.toDate)
    writer.name("type")
    statementTypeAdapter.toJson(writer, value_.statementType)
    writer.endObject()
  }

  /**
   * 46 is the exact result length: 21 characters for the prefix, 24 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DownloadStatementRequest").append(')') }
}
