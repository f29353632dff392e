/*
 * Maps the instructions-screen JSON object, three strings plus two nested section objects, to and
 * from InstructionsScreen. The strings share one String adapter, while the two sections go to
 * adapters that Moshi resolves for InformationSection and InstructionSection when this adapter is
 * constructed. fromJson collects members in any order and checks that all five were seen only
 * after the closing brace. toJson writes them in the same order as the options list.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen.InformationSection
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse.GenericPageSettings.InstructionsScreen.InstructionSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetadataResponse_GenericPageSettings_InstructionsScreenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructionsScreen>() {
  /**
   * Positions 0 to 4 here are the case labels in fromJson, so names and branches must change
   * together or fields get swapped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "informationSection",
      "instructionSection", "proceedBtnText", "toggleLabel")

  /**
   * Serves imageUrl, proceedBtnText and toggleLabel alike, since all are plain String with no
   * qualifier annotations (the empty set).
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val informationSectionAdapter: JsonAdapter<InformationSection> =
      moshi.adapter(InformationSection::class.java, emptySet(), "informationSection")

  private val instructionSectionAdapter: JsonAdapter<InstructionSection> =
      moshi.adapter(InstructionSection::class.java, emptySet(), "instructionSection")

  /**
   * Capacity 77 is the exact label length: 21 characters of prefix, 55 of type path and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("MetadataResponse.GenericPageSettings.InstructionsScreen").append(')') }

  public override fun fromJson(reader: JsonReader): InstructionsScreen {
    // Each local stays null until its key is read, and a repeated key simply overwrites the
    // earlier value.
    var imageUrl: String? = null
    var informationSection: InformationSection? = null
    var instructionSection: InstructionSection? = null
    var proceedBtnText: String? = null
    var toggleLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key fails at once through unexpectedNull instead of
      // being stored, so a null local after the loop means only that the key never appeared.
      when (reader.selectName(options)) {
        // imageUrl
        0 -> imageUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
        // informationSection
        1 -> informationSection = informationSectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("informationSection", "informationSection", reader)
        // instructionSection
        2 -> instructionSection = instructionSectionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("instructionSection", "instructionSection", reader)
        // proceedBtnText
        3 -> proceedBtnText = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
        // toggleLabel
        4 -> toggleLabel = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("toggleLabel", "toggleLabel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are checked in the order written here, so an object lacking both imageUrl
    // and toggleLabel fails naming imageUrl.
    return InstructionsScreen(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        informationSection = informationSection ?: throw Util.missingProperty("informationSection",
            "informationSection", reader),
        instructionSection = instructionSection ?: throw Util.missingProperty("instructionSection",
            "instructionSection", reader),
        proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText",
            "proceedBtnText", reader),
        toggleLabel = toggleLabel ?: throw Util.missingProperty("toggleLabel", "toggleLabel", reader)
    )
  }

  /**
   * Only non-null values are written; a caller that may pass null has to wrap this adapter with
   * nullSafe(), as the thrown message says.
   */
  public override fun toJson(writer: JsonWriter, value_: InstructionsScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("informationSection")
    informationSectionAdapter.toJson(writer, value_.informationSection)
    writer.name("instructionSection")
    instructionSectionAdapter.toJson(writer, value_.instructionSection)
    writer.name("proceedBtnText")
    stringAdapter.toJson(writer, value_.proceedBtnText)
    writer.name("toggleLabel")
    stringAdapter.toJson(writer, value_.toggleLabel)
    writer.endObject()
  }
}
