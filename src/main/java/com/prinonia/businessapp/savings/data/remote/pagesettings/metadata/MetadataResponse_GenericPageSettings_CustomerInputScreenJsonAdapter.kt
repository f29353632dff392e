/*
 * Converts a customer-input screen object, made of three required strings and a required
 * WidgetDto, to and from MetadataResponse.GenericPageSettings.CustomerInputScreen. fromJson walks
 * the object key by key, fills nullable locals and then builds the screen, throwing if any of the
 * four fields was null or absent. toJson writes the same four keys in a fixed order, handing the
 * widget to a WidgetDto adapter that Moshi supplies.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.dto.WidgetDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_CustomerInputScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.CustomerInputScreen>() {
  /**
   * The list index of each name is the selectName result that the when in fromJson switches on (0
   * to 3); any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invalidCustomerTitle",
      "invalidCustomerBtnText", "proceedBtnText", "customerWalletWidget")

  /**
   * A single String adapter serves all three text fields; the name passed here labels the lookup
   * and does not limit which fields use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "invalidCustomerTitle")

  /**
   * WidgetDto is parsed by whatever adapter moshi has registered for it, so its own rules for null
   * and missing data apply inside this value.
   */
  private val widgetDtoAdapter: JsonAdapter<WidgetDto> = moshi.adapter(WidgetDto::class.java,
      setOf(), "customerWalletWidget")

  override fun fromJson(reader: JsonReader):
      MetadataResponse.GenericPageSettings.CustomerInputScreen {
    var invalidCustomerTitle: String? = null
    var invalidCustomerBtnText: String? = null
    var proceedBtnText: String? = null
    var customerWalletWidget: WidgetDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected immediately, so a title key that is present but null fails
          // even though the field would later count as missing anyway.
          invalidCustomerTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invalidCustomerTitle", "invalidCustomerTitle", reader)
        }
        1 -> {
          invalidCustomerBtnText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invalidCustomerBtnText", "invalidCustomerBtnText", reader)
        }
        2 -> {
          proceedBtnText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        }
        3 -> {
          // If the key appears twice, the second widget replaces the first.
          customerWalletWidget = widgetDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("customerWalletWidget", "customerWalletWidget",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be consumed too, or the reader would stay inside that
          // value on the next loop pass.
          reader.skipValue()
        }
      }
    }
    // Fields are validated only after the closing brace has been read, so the JSON may list them
    // in any order.
    reader.endObject()
    // The first absent field in argument order is the one reported; for example, an object with
    // only proceedBtnText and customerWalletWidget fails on invalidCustomerTitle.
    return MetadataResponse.GenericPageSettings.CustomerInputScreen(
        invalidCustomerTitle ?: throw Util.missingProperty("invalidCustomerTitle",
            "invalidCustomerTitle", reader),
        invalidCustomerBtnText ?: throw Util.missingProperty("invalidCustomerBtnText",
            "invalidCustomerBtnText", reader),
        proceedBtnText ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText",
            reader),
        customerWalletWidget ?: throw Util.missingProperty("customerWalletWidget",
            "customerWalletWidget", reader)
        )
  }

  override fun toJson(writer: JsonWriter,
      value_: MetadataResponse.GenericPageSettings.CustomerInputScreen?): Unit {
    // Nulls are not written as JSON null here; callers must use nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invalidCustomerTitle")
    stringAdapter.toJson(writer, value_.invalidCustomerTitle)
    writer.name("invalidCustomerBtnText")
    stringAdapter.toJson(writer, value_.invalidCustomerBtnText)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.name("customerWalletWidget")
    widgetDtoAdapter.toJson(writer, value_.customerWalletWidget)
    writer.endObject()
  }

  /**
   * 78 is the exact length: 21 for the prefix, 56 for
   * "MetadataResponse.GenericPageSettings.CustomerInputScreen" and 1 for ')'.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.CustomerInputScreen").append(')') }
}
