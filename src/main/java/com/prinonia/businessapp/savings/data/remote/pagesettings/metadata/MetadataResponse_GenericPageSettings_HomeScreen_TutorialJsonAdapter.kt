/*
 * Converts between a JSON object with the string members text and url and HomeScreen.Tutorial,
 * using one shared String adapter for both. fromJson reads members in any order into locals and
 * builds the model only after the closing brace, once both are known; toJson writes text then url.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.HomeScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetadataResponse_GenericPageSettings_HomeScreen_TutorialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeScreen.Tutorial>() {
  /**
   * The position of each name is the index selectName returns, 0 for text and 1 for url, which the
   * case labels in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.HomeScreen.Tutorial").append(')') }

  public override fun fromJson(reader: JsonReader): HomeScreen.Tutorial {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // text
        0 -> text = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("text", "text", reader)
        // url
        1 -> url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run before skipValue;
          // {"text":"a","url":"b","extra":1} keeps both fields and drops extra.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeScreen.Tutorial(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeScreen.Tutorial?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
