/*
 * Converts between a JSON object and PageSettingsResponse.Customer.Widget using Moshi, and treats
 * all ten fields as required and non-null. The constructor gets String, Int and Boolean adapters
 * from the Moshi instance once, and both fromJson and toJson reuse them. fromJson reads keys in
 * any order into nullable locals and builds the widget only after the whole object has been
 * consumed. toJson writes the ten fields back in one fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_Customer_WidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.Customer.Widget>() {
  /**
   * Each name's position here is the index that selectName returns, so the numbered when branches
   * in fromJson must follow the same order. Reordering this list without the branches would store
   * values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "order",
      "keyboardType", "label", "hint", "validate", "regex", "requestKey", "maxLen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "validate")

  /**
   * The capacity 58 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 36 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Customer.Widget").append(')')
  }

  override fun fromJson(reader: JsonReader): PageSettingsResponse.Customer.Widget {
    // Every local starts as null, so after the loop a null means that key never appeared in the
    // object.
    var id: String? = null
    var type: String? = null
    var order: Int? = null
    var keyboardType: String? = null
    var label: String? = null
    var hint: String? = null
    var validate: Boolean? = null
    var regex: String? = null
    var requestKey: String? = null
    var maxLen: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
      // one, because each branch simply assigns.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are discarded, even when the value is a nested object or
          // array, so extra fields in the input do not break parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here immediately, unlike an absent key, which is
          // only caught after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          // order and maxLen go through the Int adapter, so a number with a fraction or outside
          // the Int range fails rather than being truncated.
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        }
        3 -> {
          keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType",
              "keyboardType", reader)
        }
        4 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        5 -> {
          hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
        }
        6 -> {
          validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate",
              "validate", reader)
        }
        7 -> {
          regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex",
              reader)
        }
        8 -> {
          requestKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestKey",
              "requestKey", reader)
        }
        9 -> {
          maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen",
              reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor argument order, so the error names only the first
    // absent field. For example, an object holding just id and type reports order as missing.
    return PageSettingsResponse.Customer.Widget(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      order = order ?: throw Util.missingProperty("order", "order", reader),
      keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType",
          reader),
      label = label ?: throw Util.missingProperty("label", "label", reader),
      hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
      validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
      regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
      requestKey = requestKey ?: throw Util.missingProperty("requestKey", "requestKey", reader),
      maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.Customer.Widget?) {
    if (value_ == null) {
      // A null widget cannot be written; callers that need a JSON null must use this adapter's
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed by these calls, whatever order the keys had when read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("keyboardType")
    stringAdapter.toJson(writer, value_.keyboardType)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("validate")
    booleanAdapter.toJson(writer, value_.validate)
    writer.name("regex")
    stringAdapter.toJson(writer, value_.regex)
    writer.name("requestKey")
    stringAdapter.toJson(writer, value_.requestKey)
    writer.name("maxLen")
    intAdapter.toJson(writer, value_.maxLen)
    writer.endObject()
  }
}
