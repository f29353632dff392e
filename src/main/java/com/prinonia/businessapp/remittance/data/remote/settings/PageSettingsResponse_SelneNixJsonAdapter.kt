/*
 * Converts between a JSON object and PageSettingsResponse.SelneNix, whose four properties are all
 * non-null strings. fromJson matches each key against the options table, keeps each value in a
 * nullable local, and builds the object only after the closing brace, throwing if any of the four
 * keys was absent or null. toJson writes the same four keys back in a fixed order. Both directions
 * share one String adapter taken from the Moshi instance given to the constructor.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_SelneNixJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.SelneNix>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on it: "title" is 0 and "selneNixBtnText" is 3. Reordering this list without changing
     * the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "partnerLabel", "partnerSecretLabel", "selneNixBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("PageSettingsResponse.SelneNix").append(')') }
    override fun fromJson(reader: JsonReader): PageSettingsResponse.SelneNix {
        var titleAlt: String? = null
        var partnerLabelAlt: String? = null
        var partnerSecretLabelAlt: String? = null
        var selneNixBtnTextAlt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1. Its name and value are both skipped, so extra
            // keys are dropped instead of failing the parse.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A null from the String adapter throws at once. If a key appears twice, the last
                // value wins, because each branch just reassigns its local.
                0 -> titleAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> partnerLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel", "partnerLabel", reader)
                2 -> partnerSecretLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerSecretLabel", "partnerSecretLabel", reader)
                3 -> selneNixBtnTextAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selneNixBtnText", "selneNixBtnText", reader)
            }
        }
        reader.endObject()
        // Absent keys are only caught here, after endObject, and they are checked in argument
        // order. For the input {} the error names "title".
        return PageSettingsResponse.SelneNix(
            title = titleAlt ?: throw Util.missingProperty("title", "title", reader),
            partnerLabel = partnerLabelAlt ?: throw Util.missingProperty("partnerLabel", "partnerLabel", reader),
            partnerSecretLabel = partnerSecretLabelAlt ?: throw Util.missingProperty("partnerSecretLabel", "partnerSecretLabel", reader),
            selneNixBtnText = selneNixBtnTextAlt ?: throw Util.missingProperty("selneNixBtnText", "selneNixBtnText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SelneNix?) {
        // A null value is refused rather than written as JSON null. A caller that needs nulls must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("partnerLabel")
        stringAdapter.toJson(writer, value_.partnerLabel)
        writer.name("partnerSecretLabel")
        stringAdapter.toJson(writer, value_.partnerSecretLabel)
        writer.name("selneNixBtnText")
        stringAdapter.toJson(writer, value_.selneNixBtnText)
        writer.endObject()
    }
}
