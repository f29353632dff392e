/*
 * Maps the documents screen settings object to PageSettingsResponse.DocumentsScreen and back; it
 * has eight required strings and one required integer, maxDocumentCount. fromJson accepts keys in
 * any order and dispatches on the option index to either the shared String adapter or the Int
 * adapter. It checks for missing properties only after the object has ended. toJson writes all
 * nine keys in option-table order. Both directions depend on the option table, the when branches
 * and the constructor arguments naming the same nine properties.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PageSettingsResponse_DocumentsScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageSettingsResponse.DocumentsScreen>() {
    /**
     * selectName returns positions 0 to 8 in this order. maxDocumentCount is position 7 and the
     * only non-string entry, so moving it would send an integer to a String branch or a string to
     * the Int branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("documentsPhotoHeader", "customerPhotoHeader", "tapToAttachText",
        "tapToAttachMoreText", "deletePhotoText", "retryPhotoText", "retryMsgText", "maxDocumentCount",
        "proceedBtnText")

    /**
     * Shared by all eight string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "documentsPhotoHeader")

    /**
     * Int::class.java is the primitive int type, so this adapter reads a JSON number as an Int. No
     * range check follows, so 0 or a negative count passes through unchanged.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxDocumentCount")

    public override fun fromJson(reader: JsonReader): PageSettingsResponse.DocumentsScreen {
        var documentsPhotoHeader: String? = null
        var customerPhotoHeader: String? = null
        var tapToAttachText: String? = null
        var tapToAttachMoreText: String? = null
        var deletePhotoText: String? = null
        var retryPhotoText: String? = null
        var retryMsgText: String? = null
        // Kept as Int? so that null can mark a missing count; a real value, even 0, is never
        // mistaken for absence.
        var maxDocumentCount: Int? = null
        var proceedBtnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. Each recognized key sets its own local, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> documentsPhotoHeader =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentsPhotoHeader",
                        "documentsPhotoHeader", reader)
                1 -> customerPhotoHeader =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerPhotoHeader",
                        "customerPhotoHeader", reader)
                2 -> tapToAttachText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapToAttachText",
                        "tapToAttachText", reader)
                3 -> tapToAttachMoreText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapToAttachMoreText",
                        "tapToAttachMoreText", reader)
                4 -> deletePhotoText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletePhotoText",
                        "deletePhotoText", reader)
                5 -> retryPhotoText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryPhotoText",
                        "retryPhotoText", reader)
                6 -> retryMsgText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryMsgText",
                        "retryMsgText", reader)
                // If the value is not an integer, such as 2.5 or "many", the Int adapter throws
                // while reading and this assignment is never reached.
                7 -> maxDocumentCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDocumentCount",
                        "maxDocumentCount", reader)
                8 -> proceedBtnText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedBtnText",
                        "proceedBtnText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name is still unread, so skipName and then skipValue drop the
                    // whole pair, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so when several keys are absent the error
        // names the first one in this list. For example, an object missing both retryMsgText and
        // proceedBtnText reports retryMsgText.
        return PageSettingsResponse.DocumentsScreen(
            documentsPhotoHeader = documentsPhotoHeader ?:
                    throw Util.missingProperty("documentsPhotoHeader", "documentsPhotoHeader", reader),
            customerPhotoHeader = customerPhotoHeader ?:
                    throw Util.missingProperty("customerPhotoHeader", "customerPhotoHeader",
                    reader),
            tapToAttachText = tapToAttachText ?:
                    throw Util.missingProperty("tapToAttachText", "tapToAttachText", reader),
            tapToAttachMoreText = tapToAttachMoreText ?:
                    throw Util.missingProperty("tapToAttachMoreText", "tapToAttachMoreText",
                    reader),
            deletePhotoText = deletePhotoText ?:
                    throw Util.missingProperty("deletePhotoText", "deletePhotoText", reader),
            retryPhotoText = retryPhotoText ?:
                    throw Util.missingProperty("retryPhotoText", "retryPhotoText", reader),
            retryMsgText = retryMsgText ?:
                    throw Util.missingProperty("retryMsgText", "retryMsgText", reader),
            maxDocumentCount = maxDocumentCount ?:
                    throw Util.missingProperty("maxDocumentCount", "maxDocumentCount", reader),
            proceedBtnText = proceedBtnText ?:
                    throw Util.missingProperty("proceedBtnText", "proceedBtnText", reader)
        )
    }

    /**
     * A null screen throws NullPointerException; the nullSafe() wrapper is required to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: PageSettingsResponse.DocumentsScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in option-table order whatever order they were read in, and keys
        // skipped on read are not written back.
        writer.beginObject()
        writer.name("documentsPhotoHeader")
        stringAdapter.toJson(writer, value_.documentsPhotoHeader)
        writer.name("customerPhotoHeader")
        stringAdapter.toJson(writer, value_.customerPhotoHeader)
        writer.name("tapToAttachText")
        stringAdapter.toJson(writer, value_.tapToAttachText)
        writer.name("tapToAttachMoreText")
        stringAdapter.toJson(writer, value_.tapToAttachMoreText)
        writer.name("deletePhotoText")
        stringAdapter.toJson(writer, value_.deletePhotoText)
        writer.name("retryPhotoText")
        stringAdapter.toJson(writer, value_.retryPhotoText)
        writer.name("retryMsgText")
        stringAdapter.toJson(writer, value_.retryMsgText)
        writer.name("maxDocumentCount")
        // Written through the Int adapter as a JSON number, so a count of 5 appears as 5, not "5".
        intAdapter.toJson(writer, value_.maxDocumentCount)
        writer.name("proceedBtnText")
        stringAdapter.toJson(writer, value_.proceedBtnText)
        writer.endObject()
    }

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("PageSettingsResponse.DocumentsScreen")
                .append(')') }
}
