/*
 * Reads and writes MetadataResponse as a JSON object holding a nested genericPageSettings object,
 * a nomineePageEnabled flag, an updateTime string and an integer version. fromJson accepts the
 * keys in any order and hands each value to the adapter for its type. It builds the response only
 * after endObject, once all four values are known to be present. toJson writes the keys in option
 * order and passes the nested object to its own adapter.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("genericPageSettings", "nomineePageEnabled", "updateTime", "version")

  /**
   * Whatever adapter Moshi resolves for GenericPageSettings decides how the nested object is read
   * and written.
   */
  private val genericPageSettingsAdapter: JsonAdapter<MetadataResponse.GenericPageSettings> =
      moshi.adapter(MetadataResponse.GenericPageSettings::class.java, emptySet(),
      "genericPageSettings")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nomineePageEnabled")

  /**
   * updateTime is kept as the raw JSON string; nothing in this adapter parses it as a time.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updateTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  public override fun fromJson(reader: JsonReader): MetadataResponse {
    var genericPageSettings: MetadataResponse.GenericPageSettings? = null
    // These locals are nullable so that null means "not seen yet". This lets the final checks tell
    // a missing key apart from a false or zero value.
    var nomineePageEnabled: Boolean? = null
    var updateTime: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> genericPageSettings = genericPageSettingsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("genericPageSettings", "genericPageSettings", reader)
        1 -> nomineePageEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nomineePageEnabled", "nomineePageEnabled", reader)
        2 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
            "updateTime", reader)
        // A version of 0 or a nomineePageEnabled of false is stored normally; only a null or
        // absent key causes a failure.
        3 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so the error names the first absent field. For
    // example, if both updateTime and version are missing, the exception reports updateTime.
    return MetadataResponse(
        genericPageSettings = genericPageSettings ?: throw
            Util.missingProperty("genericPageSettings", "genericPageSettings", reader),
        nomineePageEnabled = nomineePageEnabled ?: throw
            Util.missingProperty("nomineePageEnabled", "nomineePageEnabled", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("genericPageSettings")
    genericPageSettingsAdapter.toJson(writer, value_.genericPageSettings)
    writer.name("nomineePageEnabled")
    booleanAdapter.toJson(writer, value_.nomineePageEnabled)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * Capacity 38 matches the result: 21 prefix characters, 16 for MetadataResponse and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MetadataResponse").append(')')
  }
}
