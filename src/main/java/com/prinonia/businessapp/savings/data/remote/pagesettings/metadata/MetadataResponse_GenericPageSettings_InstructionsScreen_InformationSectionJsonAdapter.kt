/*
 * Converts the information-section JSON object, a title plus a list of information entries, to and
 * from InformationSection. The list goes through a List adapter built from a parameterized type,
 * so each element is read and written by the adapter Moshi holds for
 * InformationSection.Information. fromJson accepts any key order and skips unknown keys, but
 * requires both members to be present and non-null.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen.InformationSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MetadataResponse_GenericPageSettings_InstructionsScreen_InformationSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InformationSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("informationList", "title")

  /**
   * Types.newParameterizedType keeps the element type at runtime, which List::class.java alone
   * would lose.
   */
  private val listAdapter: JsonAdapter<List<InformationSection.Information>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InformationSection.Information::class.java), emptySet(), "informationList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 96 is the exact label length: 21 characters of prefix, 74 of type path and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(96) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.InstructionsScreen.InformationSection").append(')') }

  public override fun fromJson(reader: JsonReader): InformationSection {
    var informationList: List<InformationSection.Information>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An empty array is accepted as an empty list; only a JSON null or an absent key is
      // rejected.
      when (reader.selectName(options)) {
        // informationList
        0 -> informationList = listAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("informationList", "informationList", reader)
        // title
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the required-member checks run.
    reader.endObject()
    return InformationSection(
        informationList = informationList ?: throw Util.missingProperty("informationList",
            "informationList", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InformationSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("informationList")
    listAdapter.toJson(writer, value_.informationList)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
