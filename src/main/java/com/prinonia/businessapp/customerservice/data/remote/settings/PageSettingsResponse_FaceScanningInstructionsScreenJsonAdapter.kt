/*
 * Converts the face scanning instructions screen object, which has four required parts: a title, a
 * nested tutorial object, a list of instruction strings and a proceed button text. fromJson passes
 * each value to the adapter for its type: the shared String adapter for the two texts, Moshi's
 * adapter for the nested Tutorial, and a List<String> adapter for the instructions. It builds the
 * screen once the object has closed and every property has been seen. toJson writes the four keys
 * back in option-table order through the same adapters.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PageSettingsResponse_FaceScanningInstructionsScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.FaceScanningInstructionsScreen>() {
    /**
     * Indices 0 title, 1 tutorial, 2 instructions and 3 proceedBtnText drive the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "tutorial",
        "instructions", "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Obtained from Moshi for the nested Tutorial type, so that type's own adapter decides the
     * shape of the tutorial object.
     */
    private val tutorialAdapter: JsonAdapter<PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial>
            = moshi.adapter(PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial::class.java,
        emptySet(), "tutorial")

    /**
     * Parameterized as List<String>, so instructions must be a JSON array of strings. An empty
     * array gives an empty list and still passes the required-property check.
     */
    private val instructionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "instructions")

    public override
    fun fromJson(reader: JsonReader): PageSettingsResponse.FaceScanningInstructionsScreen {
        var title: String? = null
        // Stays null until the tutorial key is read; a JSON null for it throws at once instead.
        var tutorial: PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial? = null
        var instructions: List<String>? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                1 -> tutorial =
                    tutorialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorial",
                        "tutorial", reader)
                2 -> instructions =
                    instructionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instructions",
                        "instructions", reader)
                3 -> proceedBtnText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText",
                        "proceedBtnText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Scan","instructions":["Look up"],"proceedBtnText":"Go"} reads
        // without error until this point, then fails with missingProperty for tutorial.
        return PageSettingsResponse.FaceScanningInstructionsScreen(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            tutorial = tutorial ?: throw Util.missingProperty("tutorial", "tutorial",
                    reader),
            instructions = instructions ?: throw Util.missingProperty("instructions",
                    "instructions", reader),
            proceedBtnText = proceedBtnText ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    public override
    /**
     * Null values throw NullPointerException; nullSafe() is needed to write null.
     */
    fun toJson(writer: JsonWriter, value_: PageSettingsResponse.FaceScanningInstructionsScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tutorial")
        tutorialAdapter.toJson(writer, value_.tutorial)
        writer.name("instructions")
        instructionsAdapter.toJson(writer, value_.instructions)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value_.proceedBtnText)
        writer.endObject()
    }

    public override
    /**
     * 73 is the exact result length: 21 for the prefix, 51 for the type name and 1 for the closing
     * parenthesis.
     */
    fun toString(): String = buildString(73) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.FaceScanningInstructionsScreen")
                .append(')') }
}
