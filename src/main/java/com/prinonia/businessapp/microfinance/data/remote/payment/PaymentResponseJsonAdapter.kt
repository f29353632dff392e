/*
 * Converts PaymentResponse to and from a JSON object with two required, non-null string keys,
 * updateTime and requestId. fromJson collects them in any order, skips other keys, and checks
 * presence after the closing brace. toJson writes the two keys in that fixed order.
 */
package com.prinonia.businessapp.microfinance.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  /**
   * A JSON null for either key throws unexpectedNull immediately, and an absent key throws
   * missingProperty. A repeated key keeps its last value, so
   * {"requestId":"a","requestId":"b","updateTime":"t"} yields requestId "b".
   */
  override fun fromJson(reader: JsonReader): PaymentResponse {
    var updateTime: String? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateTime = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
        1 -> requestId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
            reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
   * "PaymentResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentResponse").append(')') }
}
