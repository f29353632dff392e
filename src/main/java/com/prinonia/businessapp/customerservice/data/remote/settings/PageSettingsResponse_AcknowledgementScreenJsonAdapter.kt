/*
 * Converts the acknowledgement screen section, made of four required strings, to and from JSON.
 * fromJson dispatches on each key's index through one shared String adapter and holds the values
 * in nullable locals. It checks those locals only after endObject, then builds the screen. toJson
 * writes all four keys every time, in the same order as options.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageSettingsResponse_AcknowledgementScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.AcknowledgementScreen>() {
    /**
     * Indices 0 title, 1 messageBody, 2 positiveBtnLabel and 3 negativeBtnLabel drive the when in
     * fromJson. Here the JSON keys and the Kotlin names are identical.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "messageBody", "positiveBtnLabel", "negativeBtnLabel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): PageSettingsResponse.AcknowledgementScreen {
        var title: String? = null
        var messageBody: String? = null
        var positiveBtnLabel: String? = null
        var negativeBtnLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key carrying JSON null throws unexpectedNull right away. For example,
                // {"title":null} stops parsing at that key.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                1 -> messageBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageBody", "messageBody", reader
                )

                2 -> positiveBtnLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "positiveBtnLabel", "positiveBtnLabel", reader
                )

                3 -> negativeBtnLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "negativeBtnLabel", "negativeBtnLabel", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order. With both button labels absent, the error
        // names positiveBtnLabel.
        return PageSettingsResponse.AcknowledgementScreen(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            messageBody = messageBody ?: throw Util.missingProperty(
                "messageBody", "messageBody", reader
            ),
            positiveBtnLabel = positiveBtnLabel ?: throw Util.missingProperty(
                "positiveBtnLabel",
                "positiveBtnLabel",
                reader
            ),
            negativeBtnLabel = negativeBtnLabel ?: throw Util.missingProperty(
                "negativeBtnLabel",
                "negativeBtnLabel",
                reader
            )
        )
    }

    /**
     * Non-null values only. Each of the four strings goes through the same stringAdapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: PageSettingsResponse.AcknowledgementScreen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("messageBody")
        stringAdapter.toJson(writer, value.messageBody)
        writer.name("positiveBtnLabel")
        stringAdapter.toJson(writer, value.positiveBtnLabel)
        writer.name("negativeBtnLabel")
        stringAdapter.toJson(writer, value.negativeBtnLabel)
        writer.endObject()
    }

    /**
     * Capacity 64 is 21 for "GeneratedJsonAdapter(", 42 for
     * "PageSettingsResponse.AcknowledgementScreen" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PageSettingsResponse.AcknowledgementScreen")
            .append(')')
    }
}
