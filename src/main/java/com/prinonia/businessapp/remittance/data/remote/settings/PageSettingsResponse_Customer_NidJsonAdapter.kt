/*
 * Converts a Nid to and from a JSON object with six required keys. Four text fields share a single
 * String adapter, while validate and maxLen use Moshi's Boolean and Int adapters. fromJson matches
 * keys by their index in the options table and skips unknown keys. It only builds Nid after
 * endObject, once every local has been filled. toJson writes the six keys back in the order they
 * are listed.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse.Customer.Nid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_Customer_NidJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Nid>() {
  /**
   * The index order must match the when branches below; "maxLen" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboardType", "label", "hint",
      "validate", "regex", "maxLen")

  /**
   * keyboardType, label, hint and regex all use this one adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "keyboardType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "validate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLen")

  /**
   * Locals start as null, so a missing key can be told apart from one that was present; a repeated
   * key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Nid {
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
        // A JSON null for validate fails here with unexpectedNull, instead of becoming false.
        3 -> validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate",
            "validate", reader)
        4 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
        5 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value of an unknown key, however deeply it is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty; for example, an object without maxLen fails on that
    // field, even though all the others are set.
    return Nid(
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
   * Null is rejected; a nullable Nid must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Nid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all six keys, because every field of Nid is non-null.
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
   * The capacity is 21 for the prefix, 33 for the type name and 1 for the parenthesis, which gives
   * 55.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Customer.Nid").append(')') }
}
