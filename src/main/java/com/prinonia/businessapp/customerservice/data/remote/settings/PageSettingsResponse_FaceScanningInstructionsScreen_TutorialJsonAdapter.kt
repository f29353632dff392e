/*
 * Converts the tutorial settings of the face scanning instructions screen between JSON and its
 * object form with Moshi. All three keys are required. fromJson reads the keys in any order into
 * locals and builds the object only after the closing brace. toJson writes the same three keys in
 * a fixed order.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_FaceScanningInstructionsScreen_TutorialJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show",
        "toggleLabel",
        "showToggle")

    /**
     * One adapter serves both show and showToggle.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "show")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "toggleLabel")

    override fun fromJson(reader: JsonReader):
            PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial {
        var show: Boolean? = null
        var toggleLabel: String? = null
        var showToggle: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. A key that appears twice just overwrites
                // its earlier value.
                0 -> show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show",
                    "show", reader)
                1 -> toggleLabel = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("toggleLabel", "toggleLabel", reader)
                2 -> showToggle = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("showToggle", "showToggle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared still has a null local and throws here. That check can only
        // happen after the whole object has been read.
        return PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial(show ?:
        throw Util.missingProperty("show", "show", reader), toggleLabel
        ?: throw Util.missingProperty("toggleLabel", "toggleLabel", reader),
            showToggle ?:
            throw Util.missingProperty("showToggle", "showToggle", reader))
    }

    override fun toJson(writer: JsonWriter,
        value_: PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("toggleLabel")
        stringAdapter.toJson(writer, value_.toggleLabel)
        writer.name("showToggle")
        booleanAdapter.toJson(writer, value_.showToggle)
        writer.endObject()
    }

    /**
     * The capacity 82 is the exact length of the text built: 21 for the prefix, 60 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(82) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.FaceScanningInstructionsScreen.Tutorial").append(')')
        }
}
