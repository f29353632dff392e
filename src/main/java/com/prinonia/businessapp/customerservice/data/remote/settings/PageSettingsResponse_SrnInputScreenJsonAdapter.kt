/*
 * Reads and writes the JSON object for an SRN input screen as PageSettingsResponse.SrnInputScreen,
 * which has six required keys. fromJson reads the object once, keeps each value in a local
 * variable, and builds the result only after the closing brace. The srn and message values are
 * passed to adapters for their own types. toJson writes all six keys in a fixed order. Both
 * directions reject null.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_SrnInputScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageSettingsResponse.SrnInputScreen>() {
  /**
   * The position of each name is the index that selectName returns. The when branches in fromJson
   * rely on this order, so inserting a name shifts every later branch.
   */
  private val options: Options = Options.of("headerLabel", "srn", "message", "ongoingTimerText",
      "finishTimerText", "proceedBtnText")

  /**
   * A single String adapter handles all four string properties, both when reading and when
   * writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headerLabel")

  /**
   * The nested srn and message objects are handed whole to whatever adapter this Moshi instance
   * supplies for their types.
   */
  private val srnAdapter: JsonAdapter<PageSettingsResponse.SrnInputScreen.Srn?> =
      moshi.adapter(PageSettingsResponse.SrnInputScreen.Srn::class.java, emptySet(), "srn")

  private val messageAdapter: JsonAdapter<PageSettingsResponse.SrnInputScreen.SrnMessage?> =
      moshi.adapter(PageSettingsResponse.SrnInputScreen.SrnMessage::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): PageSettingsResponse.SrnInputScreen {
    var headerLabel: String? = null
    var srn: PageSettingsResponse.SrnInputScreen.Srn? = null
    var message: PageSettingsResponse.SrnInputScreen.SrnMessage? = null
    var ongoingTimerText: String? = null
    var finishTimerText: String? = null
    var proceedBtnText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key gives an index from 0 to 5 and any other key gives -1. If a key appears twice,
      // the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          headerLabel = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once. A key that never appears is caught only
          // after the object ends.
          if (headerLabel == null) {
            throw Util.unexpectedNull("headerLabel", "headerLabel", reader)
          }
        }
        1 -> {
          srn = srnAdapter.fromJson(reader)
          if (srn == null) {
            throw Util.unexpectedNull("srn", "srn", reader)
          }
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        3 -> {
          ongoingTimerText = stringAdapter.fromJson(reader)
          if (ongoingTimerText == null) {
            throw Util.unexpectedNull("ongoingTimerText", "ongoingTimerText", reader)
          }
        }
        4 -> {
          finishTimerText = stringAdapter.fromJson(reader)
          if (finishTimerText == null) {
            throw Util.unexpectedNull("finishTimerText", "finishTimerText", reader)
          }
        }
        5 -> {
          proceedBtnText = stringAdapter.fromJson(reader)
          if (proceedBtnText == null) {
            throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue has to follow skipName so that the unknown value is consumed, even when it
          // is a nested object or array. The next hasNext then sees a name again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. Arguments are checked in this
    // order, so an object missing both srn and proceedBtnText reports srn.
    return PageSettingsResponse.SrnInputScreen(
      headerLabel = headerLabel ?: throw Util.missingProperty("headerLabel", "headerLabel",
          reader),
      srn = srn ?: throw Util.missingProperty("srn", "srn", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      ongoingTimerText = ongoingTimerText ?: throw Util.missingProperty("ongoingTimerText",
          "ongoingTimerText", reader),
      finishTimerText = finishTimerText ?: throw Util.missingProperty("finishTimerText",
          "finishTimerText", reader),
      proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
          "proceedBtnText", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SrnInputScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerLabel")
    stringAdapter.toJson(writer, value_.headerLabel)
    writer.name("srn")
    srnAdapter.toJson(writer, value_.srn)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("ongoingTimerText")
    stringAdapter.toJson(writer, value_.ongoingTimerText)
    writer.name("finishTimerText")
    stringAdapter.toJson(writer, value_.finishTimerText)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.endObject()
  }

  /**
   * The capacity 57 is the exact result length: 21 characters for the prefix, 35 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.SrnInputScreen")
      append(')')
    }
}
