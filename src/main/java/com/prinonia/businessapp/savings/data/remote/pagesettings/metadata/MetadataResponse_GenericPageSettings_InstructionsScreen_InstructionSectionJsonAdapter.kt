/*
 * Converts an instruction section, a JSON object with a title and an instructions array of
 * strings, to and from InstructionSection. A List<String> adapter handles the array and a String
 * adapter handles the title. fromJson reads members in any order, skips unknown ones and rejects a
 * null or absent member, while toJson writes instructions then title.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen.InstructionSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MetadataResponse_GenericPageSettings_InstructionsScreen_InstructionSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructionSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instructions", "title")

  /**
   * For {"instructions":["a","b"],"title":"t"} this yields the list [a, b] in array order.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instructions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 96 is the exact label length: 21 prefix characters, 74 of type path and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(96) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.InstructionsScreen.InstructionSection").append(')') }

  public override fun fromJson(reader: JsonReader): InstructionSection {
    var instructions: List<String>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // instructions
        0 -> instructions = listAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("instructions", "instructions", reader)
        // title
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name first is required because selectName leaves an unmatched name
          // unread.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-member checks, so a missing member is
    // reported only after the whole object is read.
    reader.endObject()
    return InstructionSection(
        instructions = instructions ?: throw Util.missingProperty("instructions", "instructions",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InstructionSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instructions")
    listAdapter.toJson(writer, value_.instructions)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
