/*
 * Converts a Widget to and from a JSON object with twelve required keys: two Ints, two Booleans
 * and eight strings. Three adapters, one per value type, are looked up once from the given Moshi,
 * and every property of that type reuses its adapter. fromJson reads keys in any order into local
 * nullables and ignores unknown keys. It builds the Widget only after the object closes and throws
 * a JsonDataException if any key is absent or null. The JSON key "mandatory" maps to the Kotlin
 * property isMandatory in both directions, and this is the only property whose name differs from
 * its key.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsResponse.Widget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageSettingsResponse_WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<Widget>() {
  /**
   * The when branches follow this order: "mandatory" is 6 and "isPastable" is 11. Adding or
   * reordering a key means renumbering those branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder", "hint", "id",
      "keyboardType", "label", "maxLen", "mandatory", "validator", "allowedCharacters",
      "requestKey", "type", "isPastable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMandatory")

  /**
   * The capacity 49 is 21 for "GeneratedJsonAdapter(", plus 27 for "PageSettingsResponse.Widget",
   * plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PageSettingsResponse.Widget").append(')') }

  public override fun fromJson(reader: JsonReader): Widget {
    var displayOrder: Int? = null
    var hint: String? = null
    var id: String? = null
    var keyboardType: String? = null
    var label: String? = null
    var maxLen: Int? = null
    var isMandatory: Boolean? = null
    var validator: String? = null
    var allowedCharacters: String? = null
    var requestKey: String? = null
    var type: String? = null
    var isPastable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"mandatory":true,"extra":1}, "mandatory" selects 6 and sets isMandatory, while
      // "extra" gives -1, so its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        1 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint",
            reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "keyboardType", "keyboardType", reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        5 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen",
            reader)
        // The error helpers take the property name first and the JSON key second, so a null here
        // reports isMandatory together with the key "mandatory".
        6 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatory",
            "mandatory", reader)
        7 -> validator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validator",
            "validator", reader)
        8 -> allowedCharacters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "allowedCharacters", "allowedCharacters", reader)
        9 -> requestKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestKey",
            "requestKey", reader)
        10 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        11 -> isPastable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPastable",
            "isPastable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key left unset fails here, and the checks run in argument order. An object that has
    // displayOrder but lacks both hint and id therefore reports hint.
    return Widget(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType",
            reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
        isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "mandatory", reader),
        validator = validator ?: throw Util.missingProperty("validator", "validator", reader),
        allowedCharacters = allowedCharacters ?: throw Util.missingProperty("allowedCharacters",
            "allowedCharacters", reader),
        requestKey = requestKey ?: throw Util.missingProperty("requestKey", "requestKey", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isPastable = isPastable ?: throw Util.missingProperty("isPastable", "isPastable", reader)
    )
  }

  /**
   * Keys are written in the same order as options, and isMandatory is written under "mandatory",
   * so the output uses exactly the keys fromJson expects.
   */
  public override fun toJson(writer: JsonWriter, value_: Widget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("keyboardType")
    stringAdapter.toJson(writer, value_.keyboardType)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("maxLen")
    intAdapter.toJson(writer, value_.maxLen)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.isMandatory)
    writer.name("validator")
    stringAdapter.toJson(writer, value_.validator)
    writer.name("allowedCharacters")
    stringAdapter.toJson(writer, value_.allowedCharacters)
    writer.name("requestKey")
    stringAdapter.toJson(writer, value_.requestKey)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isPastable")
    booleanAdapter.toJson(writer, value_.isPastable)
    writer.endObject()
  }
}
