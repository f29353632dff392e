/*
 * Reads and writes the SrnMessage object, which has exactly two required string keys,
 * customerMsisdnKey and value. Unknown keys are skipped. A key that is explicitly null fails at
 * once, and a key that is absent fails after the object closes. toJson always writes both keys in
 * this order and refuses a null message.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SrnInputScreen_SrnMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageSettingsResponse.SrnInputScreen.SrnMessage>() {
  /**
   * Index 0 selects customerMsisdnKey and index 1 selects value. Both strings use the single
   * adapter below.
   */
  private val options: Options = Options.of("customerMsisdnKey", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "customerMsisdnKey")

  public override fun fromJson(reader: JsonReader):
      PageSettingsResponse.SrnInputScreen.SrnMessage {
    var customerMsisdnKey: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerMsisdnKey = stringAdapter.fromJson(reader)
          if (customerMsisdnKey == null) {
            throw Util.unexpectedNull("customerMsisdnKey", "customerMsisdnKey", reader)
          }
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            // The error names the property "value__" and the JSON key "value", so messages about
            // this key carry both spellings.
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local value_ fills the constructor parameter value. A missing key is reported with the
    // same pair of names as the null check above.
    return PageSettingsResponse.SrnInputScreen.SrnMessage(
      customerMsisdnKey = customerMsisdnKey ?: throw Util.missingProperty("customerMsisdnKey",
          "customerMsisdnKey", reader),
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PageSettingsResponse.SrnInputScreen.SrnMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerMsisdnKey")
    stringAdapter.toJson(writer, value_.customerMsisdnKey)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 68 is 21 for the prefix, 46 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SrnInputScreen.SrnMessage")
      append(')')
    }
}
