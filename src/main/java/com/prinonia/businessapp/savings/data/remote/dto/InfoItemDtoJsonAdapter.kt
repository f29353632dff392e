/*
 * Reads and writes InfoItemDto as a JSON object through Moshi. fromJson matches each name to an
 * index in options and sends required fields through non-null adapters, which fail on a JSON null.
 * Optional fields go through nullable adapters, which accept null. After the object closes, any
 * required field still unset raises missingProperty. toJson writes all seven keys and emits null
 * for unset optionals.
 */
package com.prinonia.businessapp.savings.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoItemDto>() {
  /**
   * Positions here are the case numbers in fromJson; selectName returns -1 for any name not
   * listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayOrder", "label",
      "valueKey", "additionalValueKey", "isCopyable", "colSpan")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalValueKey")

  /**
   * javaObjectType requests the boxed Boolean adapter, so a JSON null maps to null instead of
   * failing the way a primitive boolean read would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCopyable")

  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "colSpan")

  override fun fromJson(reader: JsonReader): InfoItemDto {
    var id: String? = null
    var displayOrder: Int? = null
    var label: String? = null
    var valueKey: String? = null
    var additionalValueKey: String? = null
    var isCopyable: Boolean? = null
    var colSpan: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        3 -> valueKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueKey",
            "valueKey", reader)
        // Optional keys keep their last read value, including an explicit null; if a key is absent
        // it stays null, so absence and JSON null give the same result.
        4 -> additionalValueKey = nullableStringAdapter.fromJson(reader)
        5 -> isCopyable = nullableBooleanAdapter.fromJson(reader)
        6 -> colSpan = nullableIntegerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Optionals are passed through as read; for example,
    // {"id":"a","displayOrder":1,"label":"L","valueKey":"k"} yields null additionalValueKey,
    // isCopyable and colSpan.
    return InfoItemDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        valueKey = valueKey ?: throw Util.missingProperty("valueKey", "valueKey", reader),
        additionalValueKey = additionalValueKey,
        isCopyable = isCopyable,
        colSpan = colSpan
    )
  }

  /**
   * Every key is always named, so a null optional is written as "colSpan":null unless the writer's
   * serializeNulls setting is off, in which case Moshi drops that name.
   */
  override fun toJson(writer: JsonWriter, value_: InfoItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("valueKey")
    stringAdapter.toJson(writer, value_.valueKey)
    writer.name("additionalValueKey")
    nullableStringAdapter.toJson(writer, value_.additionalValueKey)
    writer.name("isCopyable")
    nullableBooleanAdapter.toJson(writer, value_.isCopyable)
    writer.name("colSpan")
    nullableIntegerAdapter.toJson(writer, value_.colSpan)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target class, using 33 as the builder's initial capacity.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("InfoItemDto").append(')')
  }
}
