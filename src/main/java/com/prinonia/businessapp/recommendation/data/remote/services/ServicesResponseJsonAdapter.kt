/*
 * Converts ServicesResponse to and from a JSON object with one services array, passing each
 * element to the list adapter Moshi resolves for a List of ServicesResponse.Service. fromJson
 * accepts keys in any order and ignores unknown ones. It requires services to be present and
 * non-null, and toJson writes the list back under the same key.
 */
package com.prinonia.businessapp.recommendation.data.remote.services

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
internal class ServicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServicesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("services")

  /**
   * Builds the parameterized List type at runtime so that Moshi can choose a collection adapter
   * that uses the Service adapter for each element. An empty array yields an empty list, not an
   * error.
   */
  private val servicesListAdapter: JsonAdapter<List<ServicesResponse.Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ServicesResponse.Service::class.java), emptySet(), "services")

  public override fun fromJson(reader: JsonReader): ServicesResponse {
    var services: List<ServicesResponse.Service>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> services = servicesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "services", "services", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return ServicesResponse(
        services = services ?: throw Util.missingProperty("services", "services", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    servicesListAdapter.toJson(writer, value_.services)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServicesResponse").append(')')
  }
}
