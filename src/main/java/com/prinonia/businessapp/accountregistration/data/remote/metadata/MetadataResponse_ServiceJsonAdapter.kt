/*
 * Converts JSON objects to and from MetadataResponse.Service using Moshi, including a nested list
 * of IdType entries. fromJson matches names against options in any order, skips unknown keys, and
 * requires all five keys to be present and non-null before it builds the object. The idTypes array
 * is passed whole to a list adapter that Moshi resolves for List<MetadataResponse.IdType>, so each
 * element is decoded by whatever adapter Moshi has for IdType. toJson writes the keys in a fixed
 * order through the same adapters.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MetadataResponse_ServiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataResponse.Service>() {
  /**
   * Indices 0–4 in fromJson follow this order; "idTypes" is index 4, and that branch is the only
   * one that uses the list adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "logoUrl",
      "displayOrder", "idTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  /**
   * A parameterized List type is needed because List::class.java alone loses the element type.
   * Without it, Moshi could not pick the IdType adapter for the array entries.
   */
  private val idTypesAdapter: JsonAdapter<List<MetadataResponse.IdType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MetadataResponse.IdType::class.java),
      emptySet(), "idTypes")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.Service").append(')') }

  override fun fromJson(reader: JsonReader): MetadataResponse.Service {
    var id: String? = null
    var title: String? = null
    var logoUrl: String? = null
    var displayOrder: Int? = null
    var idTypes: List<MetadataResponse.IdType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        3 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        // A null array is rejected, but an empty array [] passes and gives an empty list. Any
        // failure in an element propagates out of this call.
        4 -> idTypes = idTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTypes",
            "idTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key is checked in constructor-argument order, so when several keys are absent,
    // the first error names the earliest one: id before title, and so on.
    return MetadataResponse.Service(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        idTypes = idTypes ?: throw Util.missingProperty("idTypes", "idTypes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataResponse.Service?) {
    // Only a null Service is rejected here; the nested list is handed as it is to idTypesAdapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.displayOrder)
    writer.name("idTypes")
    // The list adapter writes a JSON array and delegates each element back to Moshi's IdType
    // adapter.
    idTypesAdapter.toJson(writer, value.idTypes)
    writer.endObject()
  }
}
