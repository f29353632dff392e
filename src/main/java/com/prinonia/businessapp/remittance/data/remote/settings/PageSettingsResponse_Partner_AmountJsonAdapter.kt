/*
 * Reads and writes PageSettingsResponse.Partner.Amount, which holds four strings, a validate flag
 * and three integers, all required. Three adapters from the Moshi instance cover the String,
 * Boolean and Int values, and fromJson and toJson share them. fromJson collects values by key and
 * constructs the Amount only once the object is closed. toJson writes the eight fields back in a
 * fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_Partner_AmountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.Partner.Amount>() {
  /**
   * The branch numbers in fromJson follow this order: keyboardType is 0, min is 6 and max is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboardType", "label", "hint",
      "validate", "regex", "maxLen", "min", "max")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyboardType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "validate")

  /**
   * maxLen, min and max all share this adapter, so each must be a whole number that fits in an
   * Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLen")

  /**
   * 57 equals 21 plus 35 plus 1, which matches the appended text length exactly.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Partner.Amount").append(')')
  }

  override fun fromJson(reader: JsonReader): PageSettingsResponse.Partner.Amount {
    var keyboardType: String? = null
    var label: String? = null
    var hint: String? = null
    var validate: Boolean? = null
    var regex: String? = null
    var maxLen: Int? = null
    var min: Int? = null
    var max: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names give -1 and are skipped. A repeated key simply overwrites its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType",
              "keyboardType", reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        2 -> {
          hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
        }
        3 -> {
          validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate",
              "validate", reader)
        }
        4 -> {
          regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex",
              reader)
        }
        5 -> {
          maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen",
              reader)
        }
        6 -> {
          // min and max are read independently of each other and of maxLen; this adapter sets no
          // relation between them.
          min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        }
        7 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        }
      }
    }
    reader.endObject()
    // Any key absent from the input throws here, checked from keyboardType down to max. So an
    // object such as {"min":0} reports keyboardType as missing.
    return PageSettingsResponse.Partner.Amount(
      keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType",
          reader),
      label = label ?: throw Util.missingProperty("label", "label", reader),
      hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
      validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
      regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
      maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
      min = min ?: throw Util.missingProperty("min", "min", reader),
      max = max ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.Partner.Amount?) {
    // Writing a null Amount is refused; wrap this adapter with nullSafe to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in this fixed order, whatever order the input had.
    writer.beginObject()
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
    writer.name("maxLen")
    intAdapter.toJson(writer, value_.maxLen)
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
