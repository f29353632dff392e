/*
 * Turns a JSON object into PageSettingsResponse.SubmissionSuccess and back, handling six string
 * properties. fromJson walks the object key by key, uses the options table to decide which local
 * receives each value, and constructs the result only when the object is fully consumed. A key
 * that is absent or null makes it throw instead of returning a partial object. toJson writes the
 * six keys in a set order through the same String adapter.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PageSettingsResponse_SubmissionSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<PageSettingsResponse.SubmissionSuccess>() {
    /**
     * The branch numbers in fromJson are positions in this list. For example, "requestIdLabel" at
     * 3 fills requestIdLabelAlt, so changing the order here means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "partnerLabel", "partnerSecretLabel", "requestIdLabel", "footer", "proceedBtnText")

    /**
     * All six properties are non-null strings, so one adapter serves every key. Null handling is
     * done by the elvis checks at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(").append("PageSettingsResponse.SubmissionSuccess").append(')') }
    override fun fromJson(reader: JsonReader): PageSettingsResponse.SubmissionSuccess {
        var titleAlt: String? = null
        var partnerLabelAlt: String? = null
        var partnerSecretLabelAlt: String? = null
        var requestIdLabelAlt: String? = null
        var footerAlt: String? = null
        var proceedBtnTextAlt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options returns -1. Skipping both the name and the value moves past
            // the whole entry, including a nested object or array, so unrecognised data cannot
            // break the loop.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A null parse result throws immediately with the key's name. If the same key
                // comes twice, its later value replaces the earlier one.
                0 -> titleAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> partnerLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerLabel", "partnerLabel", reader)
                2 -> partnerSecretLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerSecretLabel", "partnerSecretLabel", reader)
                3 -> requestIdLabelAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestIdLabel", "requestIdLabel", reader)
                4 -> footerAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer", reader)
                5 -> proceedBtnTextAlt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText", "proceedBtnText", reader)
            }
        }
        reader.endObject()
        // The constructor is reached only after endObject. Any key that was never seen throws
        // missingProperty here, in the order listed, so the first absent key in that order is the
        // one reported.
        return PageSettingsResponse.SubmissionSuccess(
            title = titleAlt ?: throw Util.missingProperty("title", "title", reader),
            partnerLabel = partnerLabelAlt ?: throw Util.missingProperty("partnerLabel", "partnerLabel", reader),
            partnerSecretLabel = partnerSecretLabelAlt ?: throw Util.missingProperty("partnerSecretLabel", "partnerSecretLabel", reader),
            requestIdLabel = requestIdLabelAlt ?: throw Util.missingProperty("requestIdLabel", "requestIdLabel", reader),
            footer = footerAlt ?: throw Util.missingProperty("footer", "footer", reader),
            proceedBtnText = proceedBtnTextAlt ?: throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.SubmissionSuccess?) {
        // A null argument throws instead of producing JSON null. Callers that may pass null must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all six keys, in the order below.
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
