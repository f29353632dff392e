/*
 * Converts MetadataResponse to and from a JSON object holding a services list and a
 * genericPageSettings object, both required and non-null. Each value is handed to a nested adapter
 * that is obtained from Moshi once, at construction, so list elements and the settings tree are
 * decoded by their own adapters. toJson writes services first, then genericPageSettings.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * @formatter:off
 * ```
 */
class MetadataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("services",
      "genericPageSettings")

  /**
   * Types.newParameterizedType builds the List<Service> type, so each array element is decoded
   * through the Service adapter; an empty array gives an empty list, which passes the null checks.
   */
  private val servicesAdapter: JsonAdapter<List<MetadataResponse.Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MetadataResponse.Service::class.java), emptySet(), "services")

  private val genericPageSettingsAdapter: JsonAdapter<MetadataResponse.GenericPageSettings> =
      moshi.adapter(MetadataResponse.GenericPageSettings::class.java, emptySet(),
      "genericPageSettings")

  override fun fromJson(reader: JsonReader): MetadataResponse {
    var services: List<MetadataResponse.Service>? = null
    var genericPageSettings: MetadataResponse.GenericPageSettings? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
            "services", reader)
        1 -> genericPageSettings = genericPageSettingsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("genericPageSettings", "genericPageSettings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so missingProperty is thrown here, after
    // the object has been fully consumed.
    return MetadataResponse(
        services = services ?: throw Util.missingProperty("services", "services", reader),
        genericPageSettings = genericPageSettings ?:
            throw Util.missingProperty("genericPageSettings", "genericPageSettings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    servicesAdapter.toJson(writer, value.services)
    writer.name("genericPageSettings")
    genericPageSettingsAdapter.toJson(writer, value.genericPageSettings)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MetadataResponse").append(')') }
}
