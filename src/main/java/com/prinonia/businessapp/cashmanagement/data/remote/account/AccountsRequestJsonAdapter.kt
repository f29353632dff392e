/*
 * Moshi adapter that reads and writes AccountsRequest, mapping the Kotlin wallet property to the
 * msisdn key. fromJson walks the object once, matches each key against a fixed options table by
 * index, and builds the object only after endObject. All three fields are required and non-null.
 * toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountsRequest>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches 0, 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "fingerPrintId",
      "simSerial")

  /**
   * One non-null String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): AccountsRequest {
    reader.beginObject()
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but set to JSON null fails here, before the missing-key checks
        // run.
        0 -> wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet",
            "msisdn", reader)
        1 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fingerPrintId",
            "fingerPrintId", reader)
        2 -> simSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simSerial",
            "simSerial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only msisdn and simSerial gets through the loop but throws
    // missingProperty for fingerPrintId here.
    return AccountsRequest(
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId",
            "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountsRequest?) {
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
    writer.endObject()
  }

  /**
   * Capacity 37 is exactly the length of GeneratedJsonAdapter(AccountsRequest).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AccountsRequest").append(')') }
}
