/*
 * Reads and writes the FAQ entry of the home-screen settings as a JSON object with two required
 * strings, text and url. Both go through one shared string adapter. Unknown keys are skipped, a
 * JSON null or an absent key throws, and toJson writes text and then url.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataResponse_GenericPageSettings_HomeScreen_FaqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataResponse.GenericPageSettings.HomeScreen.Faq>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): MetadataResponse.GenericPageSettings.HomeScreen.Faq =
        reader.run {
            beginObject()

            var text: String? = null
            var url: String? = null

            while (hasNext()) {
                // Indices 0 and 1 follow the order of options, and -1 marks an unlisted key whose
                // value is discarded.
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> text = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("text", "text", this)

                    1 -> url = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("url", "url", this)
                }
            }

            endObject()

            // Absence is checked only here, so {"text":"a"} is read fully and then fails on url
            // with a missing-property error.
            MetadataResponse.GenericPageSettings.HomeScreen.Faq(
                text = text ?: throw Util.missingProperty("text", "text", this),
                url = url ?: throw Util.missingProperty("url", "url", this)
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MetadataResponse.GenericPageSettings.HomeScreen.Faq?
    ): Unit = writer.run {
        // Writing requires a non-null Faq, and this method has no path that emits JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()

        name("text")
        stringAdapter.toJson(this, value_.text)

        name("url")
        stringAdapter.toJson(this, value_.url)

        endObject()
    }

    override fun toString(): String =
        StringBuilder(73)
            .append("GeneratedJsonAdapter(")
            .append("MetadataResponse.GenericPageSettings.HomeScreen.Faq")
            .append(')')
            .toString()
}
