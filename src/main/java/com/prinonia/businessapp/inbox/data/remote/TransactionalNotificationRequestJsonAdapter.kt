/*
 * Converts TransactionalNotificationRequest to and from JSON. fromJson collects the five keys in
 * any order and skips unknown ones. It then builds the request and fails if a required key was
 * absent or null. toJson writes every key in a fixed order, with wallet under msisdn. Only
 * pageToken is optional, and it uses a separate nullable adapter so that an explicit null is kept.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionalNotificationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionalNotificationRequest>() {
  /**
   * selectName returns the index of a key in this list, and the branches in fromJson depend on
   * those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageSize", "pageToken", "msisdn", "fingerPrintId",
      "simSerial")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageToken")

  /**
   * This one adapter is shared by wallet, fingerPrintId and simSerial; the elvis checks in
   * fromJson are what ensure each value is non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wallet")

  override fun fromJson(reader: JsonReader): TransactionalNotificationRequest {
    // pageSize is held boxed so that an absent key can be told apart from a real 0.
    var pageSize: Int? = null
    var pageToken: String? = null
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null pageSize throws immediately, while a pageSize of 0 or less is accepted because no
        // range is checked.
        0 -> pageSize = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageSize", "pageSize", reader)
        1 -> pageToken = nullableStringAdapter.fromJson(reader)
        2 -> wallet = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wallet", "msisdn", reader)
        3 -> fingerPrintId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fingerPrintId", "fingerPrintId", reader)
        4 -> simSerial = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("simSerial", "simSerial", reader)
        else -> {}
      }
    }
    reader.endObject()
    // Arguments are checked in order, so an object with only pageSize and msisdn fails on
    // fingerPrintId, the first missing required key.
    return TransactionalNotificationRequest(
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
        pageToken = pageToken,
        wallet = wallet ?: throw Util.missingProperty("wallet", "msisdn", reader),
        fingerPrintId = fingerPrintId ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
        simSerial = simSerial ?: throw Util.missingProperty("simSerial", "simSerial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: TransactionalNotificationRequest?) {
    // Null input is refused, so callers must wrap this adapter with nullSafe to write a null.
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageSize")
    intAdapter.toJson(writer, request.pageSize)
    writer.name("pageToken")
    nullableStringAdapter.toJson(writer, request.pageToken)
    writer.name("msisdn")
    stringAdapter.toJson(writer, request.wallet)
    writer.name("fingerPrintId")
    stringAdapter.toJson(writer, request.fingerPrintId)
    writer.name("simSerial")
    stringAdapter.toJson(writer, request.simSerial)
    writer.endObject()
  }

  /**
   * The capacity of 54 matches the text: a 21-character prefix, the 32-character name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TransactionalNotificationRequest")
      append(')') }
}
