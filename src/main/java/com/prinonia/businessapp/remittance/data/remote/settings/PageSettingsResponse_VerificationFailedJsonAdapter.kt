/*
 * Maps a two-field JSON object onto PageSettingsResponse.VerificationFailed and back. Reading
 * collects "title" and "proceedBtnText" into nullable locals, skips any other key, and builds the
 * object after the closing brace. It throws if either value was missing or null. Writing emits the
 * same two keys in that order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_VerificationFailedJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.VerificationFailed>() {
    /**
     * "title" is index 0 and "proceedBtnText" is index 1. The branches in fromJson are keyed by
     * these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(").append("PageSettingsResponse.VerificationFailed").append(')') }
    override fun fromJson(reader: JsonReader): PageSettingsResponse.VerificationFailed {
        var titleAlt: String? = null
        var proceedBtnTextAlt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is unknown, so it and its value are skipped. A JSON null for a
            // known key throws unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> titleAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> proceedBtnTextAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
            }
        }
        reader.endObject()
        // For {"title":"x"}, the loop sets only titleAlt, so the build throws missingProperty for
        // "proceedBtnText".
        return PageSettingsResponse.VerificationFailed(
            title = titleAlt ?: throw Util.missingProperty("title", "title", reader),
            proceedBtnText = proceedBtnTextAlt ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.VerificationFailed?) {
        // A null value is refused here. The adapter has to be wrapped with nullSafe to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value_.proceedBtnText)
        writer.endObject()
    }
}
