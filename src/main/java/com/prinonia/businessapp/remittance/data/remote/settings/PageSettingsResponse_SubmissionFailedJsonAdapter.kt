/*
 * Reads and writes PageSettingsResponse.SubmissionFailed as a flat JSON object of six string
 * properties. While reading, each recognised key's value is parsed by the shared String adapter
 * into its own local. Once the object closes, those locals are checked and passed to the
 * constructor. Writing emits every property in the order of the options list. No state is kept
 * between calls apart from the options table and the adapter created at construction.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_SubmissionFailedJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.SubmissionFailed>() {
    /**
     * The indices 0 to 5 that selectName returns for these names are the branch labels in
     * fromJson. For example, "footer" is 4 and "proceedBtnText" is 5, so the list and the branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "partnerLabel", "partnerSecretLabel", "requestIdLabel", "footer", "proceedBtnText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The number passed to buildString is only the builder's starting capacity. The builder grows
     * if the text is longer.
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("PageSettingsResponse.SubmissionFailed").append(')') }
    override fun fromJson(reader: JsonReader): PageSettingsResponse.SubmissionFailed {
        var titleAlt: String? = null
        var partnerLabelAlt: String? = null
        var partnerSecretLabelAlt: String? = null
        var requestIdLabelAlt: String? = null
        var footerAlt: String? = null
        var proceedBtnTextAlt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both the name and the value are skipped. This keeps the
            // reader positioned at the next key and ignores fields this type does not hold.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for any of the six keys fails here with unexpectedNull, which names
                // the offending key. A repeated key overwrites the earlier value.
                0 -> titleAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> partnerLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel", "partnerLabel", reader)
                2 -> partnerSecretLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerSecretLabel", "partnerSecretLabel", reader)
                3 -> requestIdLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestIdLabel", "requestIdLabel", reader)
                4 -> footerAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer", reader)
                5 -> proceedBtnTextAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
            }
        }
        reader.endObject()
        // Each property falls back to missingProperty when its key never appeared. The checks run
        // top to bottom, so an object holding only "title" fails on "partnerLabel" first.
        return PageSettingsResponse.SubmissionFailed(
            title = titleAlt ?: throw Util.missingProperty("title", "title", reader),
            partnerLabel = partnerLabelAlt ?: throw Util.missingProperty("partnerLabel", "partnerLabel", reader),
            partnerSecretLabel = partnerSecretLabelAlt ?: throw Util.missingProperty("partnerSecretLabel", "partnerSecretLabel", reader),
            requestIdLabel = requestIdLabelAlt ?: throw Util.missingProperty("requestIdLabel", "requestIdLabel", reader),
            footer = footerAlt ?: throw Util.missingProperty("footer", "footer", reader),
            proceedBtnText = proceedBtnTextAlt ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SubmissionFailed?) {
        // Writing null is rejected with an exception. A nullable field of this type needs a
        // nullSafe wrapper around the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever the input order was. Any unknown keys dropped
        // while reading are not restored.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("partnerLabel")
        stringAdapter.toJson(writer, value_.partnerLabel)
        writer.name("partnerSecretLabel")
        stringAdapter.toJson(writer, value_.partnerSecretLabel)
        writer.name("requestIdLabel")
        stringAdapter.toJson(writer, value_.requestIdLabel)
        writer.name("footer")
        stringAdapter.toJson(writer, value_.footer)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value_.proceedBtnText)
        writer.endObject()
    }
}
