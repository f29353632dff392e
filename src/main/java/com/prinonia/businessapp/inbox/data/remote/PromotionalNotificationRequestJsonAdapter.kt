/*
 * Converts PromotionalNotificationRequest to and from a JSON object with Moshi, mapping the wallet
 * property to the msisdn key. fromJson accepts the keys in any order, matches each by its index in
 * options, and builds the object only after the closing brace. toJson writes the three keys in a
 * fixed order. Both directions share one String adapter.
 */
package com.prinonia.businessapp.inbox.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionalNotificationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<PromotionalNotificationRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is msisdn, 1 is
   * fingerPrintId, 2 is simSerial.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("msisdn", "fingerPrintId", "simSerial")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "wallet",
    )

  override fun fromJson(reader: JsonReader): PromotionalNotificationRequest {
    var wallet: String? = null
    var fingerPrintId: String? = null
    var simSerial: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key fails at once with unexpectedNull, which names both
        // the property and the JSON key.
        0 -> wallet =
          stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "wallet",
              "msisdn",
              reader,
            )
        1 -> fingerPrintId =
          stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "fingerPrintId",
              "fingerPrintId",
              reader,
            )
        2 -> simSerial =
          stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "simSerial",
              "simSerial",
              reader,
            )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so extra fields in the payload don't
          // break parsing.
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // A key that never appeared leaves its local null, so missingProperty is thrown; for example,
    // {"msisdn":"x","simSerial":"y"} fails on fingerPrintId.
    return PromotionalNotificationRequest(
      wallet
        ?: throw Util.missingProperty("wallet", "msisdn", reader),
      fingerPrintId
        ?: throw Util.missingProperty("fingerPrintId", "fingerPrintId", reader),
      simSerial
        ?: throw Util.missingProperty("simSerial", "simSerial", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: PromotionalNotificationRequest?,
  ) {
    // A null value is refused here; a nullSafe() wrapper is needed to write JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    // The wallet property goes out under msisdn, the same key fromJson reads it from.
    writer.name("msisdn")
    stringAdapter.toJson(
      writer,
      value.wallet,
    )

    writer.name("fingerPrintId")
    stringAdapter.toJson(
      writer,
      value.fingerPrintId,
    )

    writer.name("simSerial")
    stringAdapter.toJson(
      writer,
      value.simSerial,
    )

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PromotionalNotificationRequest)"
  }
}
