/*
 * Converts one information entry, a JSON object of three required strings body, iconUrl and title,
 * to and from Information. All three fields share a single String adapter. fromJson fills locals
 * as keys arrive in any order and builds the object after the closing brace, while toJson writes
 * body, iconUrl and title in that order.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen.InformationSection.Information
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetadataResponse_GenericPageSettings_InstructionsScreen_InformationSection_InformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Information>() {
  /**
   * The indices 0, 1 and 2 of body, iconUrl and title are the case labels in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "iconUrl", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  /**
   * Capacity 108 is the exact label length: 21 prefix characters, 86 of type path and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(108) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.InstructionsScreen.InformationSection.Information").append(')') }

  public override fun fromJson(reader: JsonReader): Information {
    var body: String? = null
    var iconUrl: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names must match exactly, so a key such as "Body" returns -1, is skipped, and body then
      // fails as missing.
      when (reader.selectName(options)) {
        // body
        0 -> body = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("body", "body", reader)
        // iconUrl
        1 -> iconUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        // title
        2 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty string passes, since only absence fails here: {"body":"","iconUrl":"x","title":"y"}
    // builds an Information with an empty body.
    return Information(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Information?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
