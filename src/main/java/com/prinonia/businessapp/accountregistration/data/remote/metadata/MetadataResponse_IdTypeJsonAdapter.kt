/*
 * Converts JSON objects to and from MetadataResponse.IdType using Moshi. fromJson accepts the five
 * keys in any order by matching each name against options, stores each value in its own nullable
 * local, and skips unknown keys. The object is built only after endObject, so an absent key fails
 * with the reader's path. toJson writes the keys in one fixed order through the same string and
 * int adapters that fromJson uses.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetadataResponse_IdTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataResponse.IdType>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering these names
   * means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "logoUrl",
      "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.IdType").append(')') }

  override fun fromJson(reader: JsonReader): MetadataResponse.IdType {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var logoUrl: String? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here, while an absent key fails later in
        // missingProperty. If a key appears twice, the later value overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        3 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        4 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so both the name and its value
          // must be skipped, or the next loop pass would read the value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","title":"t","body":"b","logoUrl":"u"} reaches this point with
    // displayOrder still null and throws missingProperty("displayOrder").
    return MetadataResponse.IdType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataResponse.IdType?) {
    // Field values are non-null, so only the whole value can be null; callers that need to write
    // null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.displayOrder)
    writer.endObject()
  }
}
