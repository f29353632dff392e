/*
 * Converts between a JSON object and PageSettingsResponse.Partner.PartnerSecret with Moshi.
 * fromJson reads keys in any order into nullable locals and skips keys it does not know. It checks
 * that every field arrived only after the closing brace. toJson writes all seven fields back in a
 * fixed order. The three value adapters are fetched once at construction and shared by every field
 * of matching type, so a call keeps no state on the adapter.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsResponse.Partner.PartnerSecret]. All seven fields
 * are required: a JSON null fails with [Util.unexpectedNull] and an absent field
 * fails with [Util.missingProperty].
 */
@StabilityInferred(parameters = 0)
class PageSettingsResponse_Partner_PartnerSecretJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSettingsResponse.Partner.PartnerSecret>() {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson match on. Adding, removing or reordering a name must be mirrored in those branches.
     */
    private val options = JsonReader.Options.of(
        "keyboardType",
        "label",
        "hint",
        "validate",
        "regex",
        "maxLen",
        "visualFormat",
    )

    /**
     * One adapter per value type is fetched here and reused for every field of that type; the
     * String adapter covers keyboardType, label, hint, regex and visualFormat.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "keyboardType")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "validate")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "maxLen")

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Partner.PartnerSecret {
        var keyboardType: String? = null
        var label: String? = null
        var hint: String? = null
        var validate: Boolean? = null
        var regex: String? = null
        var maxLen: Int? = null
        var visualFormat: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options and leaves that name unread, so the
            // -1 branch must skip both the name and its value to keep the reader aligned. A
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType", "keyboardType", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
                3 -> validate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validate", "validate", reader)
                4 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
                5 -> maxLen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLen", "maxLen", reader)
                6 -> visualFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visualFormat", "visualFormat", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked in constructor argument order, so an object holding only
        // label fails on keyboardType first. The reader is passed so the exception can report its
        // path.
        return PageSettingsResponse.Partner.PartnerSecret(
            keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            validate = validate ?: throw Util.missingProperty("validate", "validate", reader),
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
            maxLen = maxLen ?: throw Util.missingProperty("maxLen", "maxLen", reader),
            visualFormat = visualFormat ?: throw Util.missingProperty("visualFormat", "visualFormat", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.Partner.PartnerSecret?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe is the way to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboardType")
        stringAdapter.toJson(writer, value.keyboardType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("validate")
        booleanAdapter.toJson(writer, value.validate)
        writer.name("regex")
        stringAdapter.toJson(writer, value.regex)
        writer.name("maxLen")
        intAdapter.toJson(writer, value.maxLen)
        writer.name("visualFormat")
        stringAdapter.toJson(writer, value.visualFormat)
        writer.endObject()
    }

    /**
     * The capacity 64 is exactly the built length: 21 characters for the prefix, 42 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse.Partner.PartnerSecret").append(')')
    }
}
