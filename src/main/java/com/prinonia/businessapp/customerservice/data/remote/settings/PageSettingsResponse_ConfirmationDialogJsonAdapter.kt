/*
 * Converts a confirmation dialog's JSON object to and from
 * PageSettingsResponse.ConfirmationDialog, with three required strings: message, positiveBtnLabel
 * and negativeBtnLabel. fromJson reads the object once, matches each key against a fixed option
 * table, and keeps the values in nullable locals. It builds the dialog only after the closing
 * brace, once all three are known to be present. toJson writes the same three keys in the same
 * order through the one shared String adapter.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PageSettingsResponse_ConfirmationDialogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.ConfirmationDialog>() {
    /**
     * selectName returns positions in this table, so 0 is message, 1 is positiveBtnLabel and 2 is
     * negativeBtnLabel. If a name is reordered or inserted here, the when branches in fromJson
     * must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "positiveBtnLabel",
        "negativeBtnLabel")

    /**
     * One String adapter serves all three properties, since they share a type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    public override fun fromJson(reader: JsonReader): PageSettingsResponse.ConfirmationDialog {
        // A local stays null until its key is read, so null here means absent. A JSON null is
        // rejected as it is read, and a repeated key keeps its last value.
        var message: String? = null
        var positiveBtnLabel: String? = null
        var negativeBtnLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching key and returns its index. For an unknown key it
            // returns -1 without consuming it, which is why the -1 branch calls skipName before
            // skipValue.
            when (reader.selectName(options)) {
                // A JSON null for a required string throws at once through unexpectedNull, which
                // names the property and the reader's position.
                0 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> positiveBtnLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positiveBtnLabel",
                        "positiveBtnLabel", reader)
                2 -> negativeBtnLabel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativeBtnLabel",
                        "negativeBtnLabel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after endObject. For example,
        // {"message":"Sure?","positiveBtnLabel":"Yes"} fails with missingProperty for
        // negativeBtnLabel rather than producing a partial dialog.
        return PageSettingsResponse.ConfirmationDialog(
            message = message ?: throw Util.missingProperty("message", "message",
                    reader),
            positiveBtnLabel = positiveBtnLabel ?: throw Util.missingProperty("positiveBtnLabel", "positiveBtnLabel", reader),
            negativeBtnLabel = negativeBtnLabel ?: throw Util.missingProperty("negativeBtnLabel", "negativeBtnLabel", reader)
        )
    }

    /**
     * Only non-null dialogs are written; a null value throws NullPointerException unless the
     * adapter is wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.ConfirmationDialog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("positiveBtnLabel")
        stringAdapter.toJson(writer, value_.positiveBtnLabel)
        writer.name("negativeBtnLabel")
        stringAdapter.toJson(writer, value_.negativeBtnLabel)
        writer.endObject()
    }

    /**
     * Capacity 61 is the exact result length: 21 characters for the prefix and its parenthesis, 39
     * for the type name, and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.ConfirmationDialog")
                .append(')') }
}
