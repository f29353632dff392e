/*
 * Converts a PageSettingsResponse.Acknowledgement to and from a JSON object of four required
 * strings: title, body, posBtnText and negBtnText. fromJson gathers them in any key order and
 * skips unknown keys. It fails at once on a JSON null, or after the object closes if a key is
 * absent. toJson writes all four keys in that fixed order.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PageSettingsResponse.Acknowledgement].
 */
class PageSettingsResponse_AcknowledgementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageSettingsResponse.Acknowledgement>() {
    /**
     * Indices 0 to 3 follow this order and drive the when branches. Keys are matched exactly, so
     * posBtnText and negBtnText must keep their case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "body",
            "posBtnText",
            "negBtnText",
        )

    /**
     * All four fields share this one adapter; the title label only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): PageSettingsResponse.Acknowledgement {
        var title: String? = null
        var body: String? = null
        var posBtnText: String? = null
        var negBtnText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Reading {"title":"t","body":"b","posBtnText":"p","negBtnText":"n","x":0} sets
            // indices 0 to 3 and sends x down the -1 branch. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )

                1 ->
                    body =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "body",
                            "body",
                            reader,
                        )

                2 ->
                    posBtnText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "posBtnText",
                            "posBtnText",
                            reader,
                        )

                3 ->
                    negBtnText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "negBtnText",
                            "negBtnText",
                            reader,
                        )

                -1 -> {
                    // Skipping the name and its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in declaration order after endObject, so an object missing both body and
        // negBtnText reports body.
        val titleChecked: String =
            title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            )
        val bodyChecked: String =
            body ?: throw Util.missingProperty(
                "body",
                "body",
                reader,
            )
        val posBtnTextChecked: String =
            posBtnText ?: throw Util.missingProperty(
                "posBtnText",
                "posBtnText",
                reader,
            )
        val negBtnTextChecked: String =
            negBtnText ?: throw Util.missingProperty(
                "negBtnText",
                "negBtnText",
                reader,
            )

        return PageSettingsResponse.Acknowledgement(
            title = titleChecked,
            body = bodyChecked,
            posBtnText = posBtnTextChecked,
            negBtnText = negBtnTextChecked,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageSettingsResponse.Acknowledgement?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Keys are written with the same order and spelling that options reads, so toJson output
        // round-trips through fromJson.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("body")
        stringAdapter.toJson(writer, value.body)

        writer.name("posBtnText")
        stringAdapter.toJson(writer, value.posBtnText)

        writer.name("negBtnText")
        stringAdapter.toJson(writer, value.negBtnText)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PageSettingsResponse.Acknowledgement"})"
}
