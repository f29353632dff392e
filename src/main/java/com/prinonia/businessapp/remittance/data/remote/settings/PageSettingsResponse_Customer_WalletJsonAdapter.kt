/*
 * Converts a Wallet to and from a JSON object with the same six required keys and the same rules
 * as the Nid adapter. Text fields share a String adapter, and validate and maxLen use the Boolean
 * and Int adapters. fromJson gathers values by option index in any order, skips unknown keys, and
 * builds Wallet only after the object closes. toJson always writes all six keys in a fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer.Wallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_Customer_WalletJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Wallet>() {
  /**
   * selectName returns the position of a name in this list, so this order and the when branches
   * must change together; "validate" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboardType", "label", "hint",
      "validate", "regex", "maxLen")

  /**
   * One adapter handles keyboardType, label, hint and regex.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyboardType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "validate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLen")

  /**
   * A local that is still null after the loop means its key never appeared; duplicates overwrite
   * earlier values.
   */
  override fun fromJson(reader: JsonReader): Wallet {
    var keyboardType: String? = null
    var label: String? = null
    var hint: String? = null
    var validate: Boolean? = null
    var regex: String? = null
    var maxLen: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType", "keyboardType", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
        // An explicit null is an error here, not a default false.
        3 -> validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate",
            "validate", reader)
        4 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
        5 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the value of an unknown key so that parsing goes on with the next name.
          reader.skipValue()
        }
      }
    }
    // Closes the object before construction, so a successful read leaves the reader just after it.
    reader.endObject()
    // Each missing key throws missingProperty with its name; an empty object fails first on
    // keyboardType.
    return Wallet(
        keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType",
            reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
        validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
        regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
        maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter in nullSafe to write null.
   */
  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order is fixed, so the output does not reflect the input's order.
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
    writer.endObject()
  }

  /**
   * The capacity is the exact result length: 21 plus 36 for the type name plus 1, which is 58.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Customer.Wallet").append(')')
      } }
