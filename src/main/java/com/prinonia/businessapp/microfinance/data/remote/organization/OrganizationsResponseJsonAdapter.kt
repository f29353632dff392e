/*
 * Converts OrganizationsResponse to and from a JSON object with keys updateTime, version and
 * partners, the last feeding the organizations property. fromJson dispatches each key by its index
 * in options to a delegate adapter built from the Moshi instance, and builds the result only after
 * endObject; toJson writes the three keys in a fixed order.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrganizationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationsResponse>() {
  /**
   * Indices 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateTime", "version",
      "partners")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "updateTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * Decoding of each element is left to whatever adapter Moshi supplies for Organization.
   */
  private val organizationsAdapter: JsonAdapter<List<OrganizationsResponse.Organization>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrganizationsResponse.Organization::class.java), emptySet(), "organizations")

  override fun fromJson(reader: JsonReader): OrganizationsResponse {
    // Null means the key has not been seen yet; a repeated key keeps its last value.
    var updateTime: String? = null
    var version: Int? = null
    var organizations: List<OrganizationsResponse.Organization>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          updateTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
        1 -> {
          version = intAdapter.fromJson(reader)
          if (version == null) {
              throw Util.unexpectedNull("version", "version", reader)
          }
        }
        2 ->
          organizations = organizationsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("organizations", "partners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Values of unknown keys are skipped whole, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already failed with unexpectedNull; an absent key fails here with
    // missingProperty.
    return OrganizationsResponse(
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        organizations = organizations ?: throw Util.missingProperty("organizations", "partners",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrganizationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.readUpdateTime())
    writer.name("version")
    intAdapter.toJson(writer, value.readVersion())
    writer.name("partners")
    organizationsAdapter.toJson(writer, value.readOrganizations())
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrganizationsResponse").append(')') }
}
